package com.talnodex;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.talnodex.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeOpensWithItsLayoutAndAnEmptyList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("All Products", HomeActivity.binding.mEdtCategoryHome.getText().toString());
        assertEquals(View.VISIBLE, HomeActivity.binding.mIvNoDataFound.getVisibility());
        assertEquals(0, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());
        home.finish();
    }
}
