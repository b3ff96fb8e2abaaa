package com.talnodex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talnodex.databinding.FragmentIntroFourthBinding;

/**
 * One page of the intro pager. The page is static artwork and text, so it only inflates its
 * layout.
 */
public class FragmentIntroFourth extends Fragment {

    public FragmentIntroFourth() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentIntroFourthBinding.inflate(inflater, container, false).getRoot();
    }
}
