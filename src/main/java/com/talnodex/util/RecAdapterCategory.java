/*
 * Lists categories in a RecyclerView, one row each with its name and a color tint, and lets the
 * user rename, recolor or delete a category from a popup menu on the row. onBindViewHolder fills
 * each row from the shared categoryList and wires the menu. Each menu action opens a dialog whose
 * callbacks write the change through SQLiteDBHelper and then update the in-memory list, the row's
 * views or both. A delete also shows or hides the search bar of ManageCategoryActivity through its
 * static binding, showing it while any category remains, and the last row gets an extra bottom
 * margin.
 */
package com.talnodex.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.activities.ManageCategoryActivity;

import java.util.ArrayList;

public class RecAdapterCategory extends RecyclerView.Adapter<RecAdapterCategory.MyViewHolder> {
    Activity activity;
    Context context;
    /**
     * The caller's list itself, not a copy. Deletes remove entries and renames change
     * category_name in place, so the caller sees both changes, and getItemCount reads its size.
     */
    ArrayList<CategoryModel> categoryList;

    private final PreferenceHelper preferenceHelper;

    int id;

    /**
     * Only stores references; nothing is read from the database here, so categoryList must already
     * hold the rows to show.
     */
    public RecAdapterCategory(Context context, Activity activity, ArrayList<CategoryModel> categoryList, PreferenceHelper preferenceHelper) {
        this.context = context;
        this.activity = activity;
        this.categoryList = categoryList;
        this.preferenceHelper = preferenceHelper;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context and passes attachToRoot false, so the RecyclerView attaches
        // the row itself while the parent's layout params still apply to it.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.custom_recyclerview_manage_categories, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Looks up the model by adapter position on every bind, so a recycled holder always shows
        // the entry now at that position.
        id = categoryList.get(position).category_id;
        holder.cat_nm.setText(categoryList.get(position).getCategory_name());
        // Compares the shown text with the localized "general" string, so the general category
        // never gets a menu. INVISIBLE rather than GONE keeps the dots' space and the row layout
        // stays the same as the others.
        if (holder.cat_nm.getText().toString().equals(context.getString(R.string.general))) {
            holder.cat_dots.setVisibility(View.INVISIBLE);
        } else {
            // Set explicitly in both branches because holders are recycled; a row that last showed
            // the general category would otherwise keep its hidden dots.
            holder.cat_dots.setVisibility(View.VISIBLE);
        }

        // A stored color equal to the localized default text means no color was chosen, and
        // #7189B4 is used. Any other stored value goes to Color.parseColor, which throws
        // IllegalArgumentException unless it is a form such as "#RRGGBB".
        if (categoryList.get(position).category_color.equals(context.getString(R.string.default_text))) {
            holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7189B4")));
            holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7189B4")));
        } else {
            holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(categoryList.get(position).getCategory_color())));
            holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(categoryList.get(position).getCategory_color())));
        }

        // The listeners below read categoryList.get(position) when they fire, using the position
        // captured when this row was bound.
        holder.cat_dots.setOnClickListener(view -> {
            // The popup is anchored to the dots icon, so it opens next to the row that was tapped.
            PopupMenu popupMenu = new PopupMenu(context, holder.cat_dots);
            popupMenu.getMenuInflater().inflate(R.menu.mange_categories_popup, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.popup_category_delete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getString(R.string.delete_category) + " " + holder.cat_nm.getText().toString());
                    // The "no" label sits on the positive button and only dismisses, while the
                    // "yes" label sits on the negative button and does the delete. Both titles are
                    // built from the name now shown in the row.
                    builder.setMessage("(" + holder.cat_nm.getText().toString() + context.getString(R.string.product_will_be_general) + " )").setPositiveButton(context.getString(R.string.no), (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                    }).setNegativeButton(context.getString(R.string.yes), (dialogInterface, which) -> {
                        SQLiteDBHelper sqLiteDBHelper = new SQLiteDBHelper(context);
                        // The database delete is given both the id and the shown name, and it runs
                        // before the list entry is removed, while categoryList.get(position) still
                        // returns this category.
                        sqLiteDBHelper.deleteCategory(categoryList.get(position).category_id, holder.cat_nm.getText().toString());
                        categoryList.remove(position);
                        // A full refresh is used because removing one entry shifts every later
                        // position, and the last-row margin must move to the new last row.
                        notifyDataSetChanged();
                        dialogInterface.dismiss();
                        // The binding is a static field that may be null when that screen is not
                        // showing, so the check avoids a NullPointerException. With one category
                        // left, deleting it makes the list empty and the search bar is set to
                        // GONE.
                        if (ManageCategoryActivity.binding != null) {
                            if (!categoryList.isEmpty()) {
                                ManageCategoryActivity.binding.mLLSearchBar.setVisibility(View.VISIBLE);
                            } else {
                                ManageCategoryActivity.binding.mLLSearchBar.setVisibility(View.GONE);
                            }
                        }
                    });
                    builder.create().show();
                }


                if (menuItem.getItemId() == R.id.popup_category_label_color) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_color_picker);
                    // A transparent window background lets only the layout's own drawn shape show,
                    // without the default dialog frame behind it.
                    dialog.getWindow().
                            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    ImageView cardView1 = dialog.findViewById(R.id.cardView1);
                    ImageView cardView2 = dialog.findViewById(R.id.cardView2);
                    ImageView cardView3 = dialog.findViewById(R.id.cardView3);
                    ImageView cardView4 = dialog.findViewById(R.id.cardView4);
                    ImageView cardView5 = dialog.findViewById(R.id.cardView5);
                    ImageView cardView6 = dialog.findViewById(R.id.cardView6);
                    ImageView cardView7 = dialog.findViewById(R.id.cardView7);
                    ImageView cardView8 = dialog.findViewById(R.id.cardView8);
                    ImageView cardView9 = dialog.findViewById(R.id.cardView9);
                    ImageView cardView10 = dialog.findViewById(R.id.cardView10);
                    ImageView cardView11 = dialog.findViewById(R.id.cardView11);
                    ImageView cardView12 = dialog.findViewById(R.id.cardView12);
                    ImageView cardView13 = dialog.findViewById(R.id.cardView13);
                    ImageView cardView14 = dialog.findViewById(R.id.cardView14);
                    ImageView cardView15 = dialog.findViewById(R.id.cardView15);


                    // One helper serves all fifteen swatch listeners in this dialog.
                    SQLiteDBHelper sqLiteDBHelper = new SQLiteDBHelper(context);


                    // Each swatch does the same three steps with its own hex value: tint the color
                    // icon and the row background, store the value with updateColor for this
                    // category id, then close the dialog. Picking the second swatch, #7189B4,
                    // gives the same tint as the default color.
                    cardView1.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#04052E")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#04052E")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#04052E");
                        dialog.dismiss();
                    });

                    cardView2.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7189B4")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7189B4")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#7189B4");
                        dialog.dismiss();
                    });

                    cardView3.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#09D5EC")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#09D5EC")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#09D5EC");
                        dialog.dismiss();
                    });

                    cardView4.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF37A6")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF37A6")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#FF37A6");
                        dialog.dismiss();
                    });
                    cardView5.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EC09DD")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EC09DD")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#EC09DD");
                        dialog.dismiss();
                    });
                    cardView6.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#214435")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#214435")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#214435");
                        dialog.dismiss();
                    });
                    cardView7.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8FB996")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8FB996")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#8FB996");
                        dialog.dismiss();
                    });
                    cardView8.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FDC43F")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FDC43F")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#FDC43F");
                        dialog.dismiss();
                    });
                    cardView9.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ECDD09")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ECDD09")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#ECDD09");
                        dialog.dismiss();
                    });
                    cardView10.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF0000")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF0000")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#FF0000");
                        dialog.dismiss();
                    });
                    cardView11.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#A4133C")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#A4133C")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#A4133C");
                        dialog.dismiss();
                    });

                    cardView12.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF4D6D")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF4D6D")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#FF4D6D");
                        dialog.dismiss();
                    });
                    cardView13.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5A189A")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5A189A")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#5A189A");
                        dialog.dismiss();
                    });
                    cardView14.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7700FF")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#7700FF")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#7700FF");
                        dialog.dismiss();
                    });
                    cardView15.setOnClickListener((v) -> {
                        holder.cat_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C77DFF")));
                        holder.mLLCategory.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#C77DFF")));
                        sqLiteDBHelper.updateColor(categoryList.get(position).category_id, "#C77DFF");
                        dialog.dismiss();
                    });


                    // The dialog stays open until a swatch is tapped or it is cancelled; with no
                    // swatch tapped, nothing is tinted or stored.
                    dialog.show();
                }

                if (menuItem.getItemId() == R.id.popup_category_edit) {
                    Dialog dialog = new Dialog(context);
                    // Reuses the add-category layout and relabels it for editing: a different
                    // hint, the current name filled in, and an edit label on the OK button.
                    dialog.setContentView(R.layout.dialog_add_category);

                    EditText editTextCategoryName = dialog.findViewById(R.id.edit_text_get_category_name);
                    editTextCategoryName.setHint(context.getString(R.string.edit_category_name));
                    // The current name is filled in before the watcher below is added, so this
                    // setText does not change the OK button's look; only later edits by the user
                    // do.
                    editTextCategoryName.setText(holder.cat_nm.getText().toString());

                    Button buttonOk = dialog.findViewById(R.id.button_ok_adding_category);
                    Button buttonCancel = dialog.findViewById(R.id.button_cancel_adding_category);
                    buttonOk.setText(context.getText(R.string.edit));
                    editTextCategoryName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // Trims before checking, so a name of only spaces counts as blank.
                            // Non-blank text shows the button at full opacity with sky-blue text,
                            // and blank text fades it to 0.4 with black text.
                            if (!editTextCategoryName.getText().toString().trim().isEmpty()) {
                                buttonOk.setAlpha(1.0f);
                                buttonOk.setTextColor(context.getResources().getColorStateList(R.color.sky_blue));

                            } else {
                                buttonOk.setAlpha(.4f);
                                buttonOk.setTextColor(context.getResources().getColorStateList(R.color.black));
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    buttonCancel.setOnClickListener(v -> {
                        dialog.dismiss();
                    });



                        buttonOk.setOnClickListener(v -> {
                            // The button's alpha doubles as the enabled flag set by the watcher,
                            // so any value below 1.0 stops the save. A blank field shows the
                            // can-not-be-empty message, and otherwise the already-exists message
                            // is shown.
                            if (buttonOk.getAlpha() < 1.0f) {
                                if (editTextCategoryName.getText().toString().trim().isEmpty()) {
                                    Toast.makeText(context, context.getString(R.string.can_not_be_empty), Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(context, context.getString(R.string.can_not_edit_category_that_Already_exist), Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                SQLiteDBHelper sqLiteDBHelper = new SQLiteDBHelper(context);
                                ArrayList<String> categoryNames;
                                int count = 0;
                                // Every stored category name is fetched and compared exactly, case
                                // included, with the trimmed input, and count holds the number of
                                // matches. For example, changing "Food" to "Drinks" when "Drinks"
                                // exists gives count 1, so nothing is saved; saving "Food"
                                // unchanged also matches its own stored name.
                                categoryNames = sqLiteDBHelper.getDataCategoryName();
                                for (int i = 0; i < categoryNames.size(); i++) {
                                    // The input is compared with its apostrophes still in, while
                                    // the name that gets saved has them removed.
                                    if (editTextCategoryName.getText().toString().trim().equals(categoryNames.get(i))) {
                                        count++;
                                    }
                                }
                                if (count == 0) {
                                    // Apostrophes are removed from the name before it is stored.
                                    // The old displayed name is passed along with the id, so the
                                    // row shows the stored name.
                                    sqLiteDBHelper.updateCategoryName(categoryList.get(position).category_id, editTextCategoryName.getText().toString().trim().replace("'", ""), holder.cat_nm.getText().toString());
                                    // The same trimmed, apostrophe-free text goes to the database,
                                    // the row text and the model. Trimming " Tom's " gives
                                    // "Tom's", and removing the apostrophe gives "Toms", so the
                                    // three stay equal.
                                    holder.cat_nm.setText(editTextCategoryName.getText().toString().trim().replace("'", ""));
                                    categoryList.get(position).category_name = editTextCategoryName.getText().toString().trim().replace("'", "");
                                } else {
                                    // On a duplicate, the dialog closes and the message is shown;
                                    // the stored name, row text and model keep the old value.
                                    dialog.dismiss();
                                    Toast.makeText(context, context.getString(R.string.can_not_edit_category_that_Already_exist), Toast.LENGTH_SHORT).show();
                                }
                                // Runs after either branch, so the dialog also closes after a
                                // successful rename.
                                dialog.dismiss();
                                // Rebinds this row so it redraws from the updated categoryList entry.
                                notifyItemChanged(position);
                            }

                        });


                        // The dialog is shown only after all its listeners are attached.
                        dialog.show();

                    }

                    // Returns true for every menu item so the popup treats the click as handled.
                    return true;
                });
                // The popup is built again on each tap of the dots, so each tap gets a fresh menu
                // with fresh listeners.
                popupMenu.

                show();

            }

        );

        // Only the last row gets a bottom margin of _100sdp from the sdp library, which scales
        // with screen size. This leaves room below the final category when the list is scrolled to
        // the end; every other row gets 0, so a recycled row loses it.
        int extra_height = 0;
        if (position == categoryList.size() - 1) {
            extra_height = context.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._100sdp);
        }
        // The cast needs the card's parent to give margin layout params; any other kind of layout
        // params would throw ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.cardView_image_bg.getLayoutParams();
        // All four margins are set each time, so values left by an earlier bind are replaced
        // rather than kept.
        params.setMargins(0, 0, 0, extra_height);
        holder.cardView_image_bg.setLayoutParams(params);

}

    @Override
    public int getItemCount() {
        // Reads the live list size, so a removal made by the delete dialog shows in the item count
        // at the next refresh.
        return categoryList.size();
    }

    /**
     * Looks up the five row views once, when the holder is created, so each later bind reuses them
     * instead of searching the row again; cat_color and mLLCategory are the two views that every
     * color change tints together.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView cat_nm;
        ImageView cat_color;
        ImageView cat_dots;
        CardView cardView_image_bg;

        LinearLayout mLLCategory;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cat_dots =itemView.findViewById(R.id.imageView3dots_manage_category);
            cat_nm=itemView.findViewById(R.id.textView_manage_category_name);
            cat_color=itemView.findViewById(R.id.imageView_manage_category_color);
            cardView_image_bg=itemView.findViewById(R.id.cardView_image_bg);
            mLLCategory=itemView.findViewById(R.id.mLLCategory);

        }
    }

}
