/*
 * Connects the app's layout resources to the binding classes built for them. getDataBinder turns a
 * layout resource id into a private code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the expected layout/<name>_0 string and constructs the matching binding.
 * getLayoutId runs the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding property ids through InnerBrLookup, and collectDependencies
 * supplies one more mapper from the base adapters library. The class writes its three tables only
 * in static initializers, so after loading, every call just reads them.
 */
package com.talnodex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnodex.databinding.ActivityAddEditCategoryBindingImpl;
import com.talnodex.databinding.ActivityAddProductBindingImpl;
import com.talnodex.databinding.ActivityCustomizePdfBindingImpl;
import com.talnodex.databinding.ActivityEditProductBindingImpl;
import com.talnodex.databinding.ActivityFeedBackBindingImpl;
import com.talnodex.databinding.ActivityHomeBindingImpl;
import com.talnodex.databinding.ActivityIntroBindingImpl;
import com.talnodex.databinding.ActivityManageCategoryBindingImpl;
import com.talnodex.databinding.ActivityPrivacyPolicyBindingImpl;
import com.talnodex.databinding.ActivityPurchaseBindingImpl;
import com.talnodex.databinding.ActivitySelectCurrencyBindingImpl;
import com.talnodex.databinding.ActivitySettingsBindingImpl;
import com.talnodex.databinding.ActivityTemplateBindingImpl;
import com.talnodex.databinding.ActivityViewPdfScreenBindingImpl;
import com.talnodex.databinding.CustomAppbarBindingImpl;
import com.talnodex.databinding.FragmentIntroFirstBindingImpl;
import com.talnodex.databinding.FragmentIntroFourthBindingImpl;
import com.talnodex.databinding.FragmentIntroSecondBindingImpl;
import com.talnodex.databinding.FragmentIntroThirdBindingImpl;
import com.talnodex.databinding.ItemColorLayoutBindingImpl;
import com.talnodex.databinding.ItemFontLayoutBindingImpl;
import com.talnodex.databinding.ItemTemplateLayoutBindingImpl;
import com.talnodex.databinding.RvCustomColorBindingImpl;
import com.talnodex.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to mean
   * a layout this mapper does not know; each code must be unique and is used only inside this
   * class.
   */
  private static final int LAYOUT_ACTIVITYADDPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEPDF = 2;

  private static final int LAYOUT_ACTIVITYEDITPRODUCT = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYMANAGECATEGORY = 7;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 8;

  private static final int LAYOUT_ACTIVITYPURCHASE = 9;

  private static final int LAYOUT_ACTIVITYSELECTCURRENCY = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYTEMPLATE = 12;

  private static final int LAYOUT_ACTIVITYVIEWPDFSCREEN = 13;

  private static final int LAYOUT_CUSTOMAPPBAR = 14;

  private static final int LAYOUT_FRAGMENTINTROFIRST = 15;

  private static final int LAYOUT_FRAGMENTINTROFOURTH = 16;

  private static final int LAYOUT_FRAGMENTINTROSECOND = 17;

  private static final int LAYOUT_FRAGMENTINTROTHIRD = 18;

  private static final int LAYOUT_ITEMCOLORLAYOUT = 19;

  private static final int LAYOUT_ITEMFONTLAYOUT = 20;

  private static final int LAYOUT_ITEMTEMPLATELAYOUT = 21;

  private static final int LAYOUT_TOOLBAR = 22;

  /**
   * Codes only need to be distinct and positive, not in name order, as 23 and 24 show.
   */
  private static final int LAYOUT_ACTIVITYADDEDITCATEGORY = 23;

  private static final int LAYOUT_RVCUSTOMCOLOR = 24;

  /**
   * The initial capacity equals the 24 entries put below. Adding a layout means adding a constant,
   * an entry here, a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are R.layout resource ids and values the codes above; an id put twice would keep only
    // the later code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_pdf, LAYOUT_ACTIVITYCUSTOMIZEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_product, LAYOUT_ACTIVITYEDITPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_category, LAYOUT_ACTIVITYMANAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_currency, LAYOUT_ACTIVITYSELECTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template, LAYOUT_ACTIVITYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_pdf_screen, LAYOUT_ACTIVITYVIEWPDFSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_appbar, LAYOUT_CUSTOMAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_first, LAYOUT_FRAGMENTINTROFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_fourth, LAYOUT_FRAGMENTINTROFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_second, LAYOUT_FRAGMENTINTROSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_third, LAYOUT_FRAGMENTINTROTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_layout, LAYOUT_ITEMCOLORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_layout, LAYOUT_ITEMFONTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_layout, LAYOUT_ITEMTEMPLATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_category, LAYOUT_ACTIVITYADDEDITCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_custom_color, LAYOUT_RVCUSTOMCOLOR);
  }

  /**
   * Returns null for layouts absent from the lookup, throws RuntimeException when the view has no
   * tag, and throws IllegalArgumentException when the tag is not the one expected for that layout.
   * For example, R.layout.activity_home maps to code 5, and only a view tagged
   * layout/activity_home_0 gets an ActivityHomeBindingImpl; a view tagged layout/toolbar_0 passed
   * with that id throws, naming the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block reads back as 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an untagged view with an unknown layout
      // id returns null instead of throwing.
      Object tag = view.getTag();
      if(tag == null) {
        // The tag is the only thing compared to confirm which layout the view came from, so a
        // known layout with an untagged root cannot be matched and stops here.
        throw new RuntimeException("view must have a tag");
      }
      // The lookup only yields values 1 to 24, each with a case, so the fall-through to return
      // null below is only reached through an unmatched value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPRODUCT: {
          // Calling equals on the literal lets a tag of any type be compared; a non-String tag or
          // another layout's tag just fails the test and reaches the throw below.
          if ("layout/activity_add_product_0".equals(tag)) {
            return new ActivityAddProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
        }
        // Each case repeats one pattern: compare the tag, build the binding, or throw an exception
        // naming the layout and the tag received.
        case  LAYOUT_ACTIVITYCUSTOMIZEPDF: {
          if ("layout/activity_customize_pdf_0".equals(tag)) {
            return new ActivityCustomizePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPRODUCT: {
          if ("layout/activity_edit_product_0".equals(tag)) {
            return new ActivityEditProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECATEGORY: {
          if ("layout/activity_manage_category_0".equals(tag)) {
            return new ActivityManageCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCURRENCY: {
          if ("layout/activity_select_currency_0".equals(tag)) {
            return new ActivitySelectCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATE: {
          if ("layout/activity_template_0".equals(tag)) {
            return new ActivityTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPDFSCREEN: {
          if ("layout/activity_view_pdf_screen_0".equals(tag)) {
            return new ActivityViewPdfScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_pdf_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMAPPBAR: {
          if ("layout/custom_appbar_0".equals(tag)) {
            return new CustomAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROFIRST: {
          if ("layout/fragment_intro_first_0".equals(tag)) {
            return new FragmentIntroFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROFOURTH: {
          if ("layout/fragment_intro_fourth_0".equals(tag)) {
            return new FragmentIntroFourthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_fourth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROSECOND: {
          if ("layout/fragment_intro_second_0".equals(tag)) {
            return new FragmentIntroSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROTHIRD: {
          if ("layout/fragment_intro_third_0".equals(tag)) {
            return new FragmentIntroThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORLAYOUT: {
          if ("layout/item_color_layout_0".equals(tag)) {
            return new ItemColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTLAYOUT: {
          if ("layout/item_font_layout_0".equals(tag)) {
            return new ItemFontLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATELAYOUT: {
          if ("layout/item_template_layout_0".equals(tag)) {
            return new ItemTemplateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // Code 23 sits late in the switch as it does in the table; case order does not affect
        // which branch runs.
        case  LAYOUT_ACTIVITYADDEDITCATEGORY: {
          if ("layout/activity_add_edit_category_0".equals(tag)) {
            return new ActivityAddEditCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_edit_category is invalid. Received: " + tag);
        }
        // Code 24 is the highest value the table holds; a new layout would take 25 and need its
        // own case here.
        case  LAYOUT_RVCUSTOMCOLOR: {
          if ("layout/rv_custom_color_0".equals(tag)) {
            return new RvCustomColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_custom_color is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that maps to 0, so callers must treat null as no binding from this
    // mapper.
    return null;
  }

  /**
   * Handles a layout inflated into several root views. A null or empty array returns null, and a
   * known layout whose first view has no tag throws RuntimeException. Every other path also
   * returns null, so no binding is created here for any of the 24 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code table as the single-view overload; a 0 result skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; later elements are never examined, so their tags may be missing
      // without error.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: a tag string gives back the R.layout id of its
   * layout. A null tag or a string not in the table, such as layout/toolbar_1, returns 0, the same
   * value the code table uses for unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before InnerLayoutIdLookup is touched, so a null tag does not load that
    // table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get yields null for an unknown key, and unboxing null would throw
    // NullPointerException, hence the explicit fallback to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, _all, matching BR._all; SparseArray.get returns null for every other id,
   * and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh one-element list holding a new base adapters mapper; nothing is
   * cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class shares the simple name
    // DataBinderMapperImpl with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is built only when convertBrIdToString first reads sKeys,
   * following Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    /**
     * The size hint of 1 matches the single entry, so adding ids to BR means adding entries here
     * as well.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 must equal BR._all for convertBrIdToString to name that id correctly.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also filled only when getLayoutId first runs, not when DataBinderMapperImpl loads. The size
   * hint of 24 matches the entry count.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against and values are the
     * R.layout ids, so this map runs opposite to INTERNAL_LAYOUT_ID_LOOKUP. Each key must match,
     * character for character, the literal checked in the switch for the same layout, or a round
     * trip through getLayoutId and getDataBinder would fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // For example, layout/activity_add_product_0 gives R.layout.activity_add_product, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to code 1.
      sKeys.put("layout/activity_add_product_0", com.talnodex.R.layout.activity_add_product);
      sKeys.put("layout/activity_customize_pdf_0", com.talnodex.R.layout.activity_customize_pdf);
      sKeys.put("layout/activity_edit_product_0", com.talnodex.R.layout.activity_edit_product);
      sKeys.put("layout/activity_feed_back_0", com.talnodex.R.layout.activity_feed_back);
      sKeys.put("layout/activity_home_0", com.talnodex.R.layout.activity_home);
      sKeys.put("layout/activity_intro_0", com.talnodex.R.layout.activity_intro);
      sKeys.put("layout/activity_manage_category_0", com.talnodex.R.layout.activity_manage_category);
      sKeys.put("layout/activity_privacy_policy_0", com.talnodex.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_purchase_0", com.talnodex.R.layout.activity_purchase);
      sKeys.put("layout/activity_select_currency_0", com.talnodex.R.layout.activity_select_currency);
      sKeys.put("layout/activity_settings_0", com.talnodex.R.layout.activity_settings);
      sKeys.put("layout/activity_template_0", com.talnodex.R.layout.activity_template);
      sKeys.put("layout/activity_view_pdf_screen_0", com.talnodex.R.layout.activity_view_pdf_screen);
      sKeys.put("layout/custom_appbar_0", com.talnodex.R.layout.custom_appbar);
      sKeys.put("layout/fragment_intro_first_0", com.talnodex.R.layout.fragment_intro_first);
      sKeys.put("layout/fragment_intro_fourth_0", com.talnodex.R.layout.fragment_intro_fourth);
      sKeys.put("layout/fragment_intro_second_0", com.talnodex.R.layout.fragment_intro_second);
      sKeys.put("layout/fragment_intro_third_0", com.talnodex.R.layout.fragment_intro_third);
      sKeys.put("layout/item_color_layout_0", com.talnodex.R.layout.item_color_layout);
      sKeys.put("layout/item_font_layout_0", com.talnodex.R.layout.item_font_layout);
      sKeys.put("layout/item_template_layout_0", com.talnodex.R.layout.item_template_layout);
      sKeys.put("layout/toolbar_0", com.talnodex.R.layout.toolbar);
      sKeys.put("layout/activity_add_edit_category_0", com.talnodex.R.layout.activity_add_edit_category);
      // Last of the 24 keys; a duplicate key would replace the earlier value, since HashMap.put
      // keeps only one entry per key.
      sKeys.put("layout/rv_custom_color_0", com.talnodex.R.layout.rv_custom_color);
    }
  }
}
