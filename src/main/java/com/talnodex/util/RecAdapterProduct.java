/*
 * Adapts a list of product records into rows of a RecyclerView, each showing name, prices, unit,
 * quantity and time with visibility controlled by user preferences and tinted with a colour looked
 * up per category in SQLite. Binding also wires the row: a long press opens the edit screen, and a
 * tap opens a detail dialog with share, edit, delete and full-size image actions. Deleting removes
 * the record from the database and from the shared list, then refreshes the adapter and the home
 * screen's empty-state views. The list, the current detail dialog and the last loaded image bytes
 * are state shared by every row's callbacks.
 */
package com.talnodex.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.activities.EditProductActivity;
import com.talnodex.activities.HomeActivity;

import java.util.ArrayList;

/**
 * Stores the caller's list by reference, so removals made here on delete also change the list the
 * caller holds.
 */
public class RecAdapterProduct extends RecyclerView.Adapter<RecAdapterProduct.MyViewHolder> {
    Context context;
    private final PreferenceHelper preferenceHelper;
    ArrayList<ProductModel> productList;
    /**
     * Reassigned on every row tap, so the share, edit and delete buttons dismiss whichever detail
     * dialog was opened most recently.
     */
    public Dialog dialog;
    /**
     * Set when a detail dialog loads an image and read later by the image tap handler, so the
     * viewer decodes whatever bytes were stored last.
     */
    private byte[] db_image;

    /**
     * The preference helper is kept for the whole adapter lifetime and is read on every bind, so
     * changed settings take effect when rows are rebound.
     */
    public RecAdapterProduct(Context context, ArrayList<ProductModel> productList, PreferenceHelper preferenceHelper) {
        this.context = context;
        this.productList = productList;
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Inflates the row layout without attaching it, since RecyclerView attaches the returned
     * holder's view itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recyclerview_product, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Runs every time a recycled row is reused, so every visibility and text below is set in both
     * branches to clear values left from the previous product.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A database helper is opened on each bind only to look up the colour stored for this
        // product's category.
        SQLiteDBHelper db = new SQLiteDBHelper(context);
        String color = db.getColor(productList.get(position).Product_Category);
        String light_color = "#24" + color.substring(1);
        // Color.parseColor throws IllegalArgumentException if the stored string is not a
        // recognised colour such as "#FF5722", so the category table must hold valid colour
        // strings.
        holder.layoutProduct.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));

        // Returning true consumes the long press so the normal tap handler below does not also
        // open the detail dialog.
        holder.layoutProduct.setOnLongClickListener(v -> {
            // Long-click to edit product, and data will be display in edit product activity
            Intent intent = new Intent(context, EditProductActivity.class);
            intent.putExtra("product_id", productList.get(position).getProduct_ID());
            intent.putExtra("product_name", productList.get(position).getProduct_Name());
            intent.putExtra("product_cost", productList.get(position).getProduct_Cost());
            intent.putExtra("product_category", productList.get(position).getProduct_Category());
            intent.putExtra("product_sell", productList.get(position).getProduct_Sell());
            intent.putExtra("product_description", productList.get(position).getProduct_Description());
            intent.putExtra("product_size/weight", productList.get(position).getProduct_Size_Weight());
            intent.putExtra("product_quantity", productList.get(position).getProduct_Quantity());
            intent.putExtra("barcode", productList.get(position).getProduct_Barcode());
            intent.putExtra("product_image", productList.get(position).getProduct_Image());
            context.startActivity(intent);
            return true;
        });

        // Each tap builds a fresh dialog and fills it from the product at this bound position.
        holder.layoutProduct.setOnClickListener(v -> {
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_product);
            // Replaces the default dialog window background so only the drawn layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView product_name = dialog.findViewById(R.id.product_name);
            TextView product_category = dialog.findViewById(R.id.product_category);
            TextView product_unit = dialog.findViewById(R.id.product_unit);
            TextView product_quantity = dialog.findViewById(R.id.product_quantity);
            TextView product_cost = dialog.findViewById(R.id.product_cost);
            TextView product_sale = dialog.findViewById(R.id.product_sale);
            TextView product_time = dialog.findViewById(R.id.product_time);
            TextView product_desc = dialog.findViewById(R.id.product_desc);

            LinearLayout product_cost_sale_layout = dialog.findViewById(R.id.layout_cost_price);

            product_name.setText(productList.get(position).getProduct_Name());

            product_category.setText(productList.get(position).getProduct_Category());

            // An empty unit string is shown as the localised "not available" text rather than a
            // blank field.
            if(productList.get(position).getProduct_Size_Weight().isEmpty()) {
                product_unit.setText(context.getString(R.string.na));
            } else {
                product_unit.setText(productList.get(position).getProduct_Size_Weight());
            }

            if(productList.get(position).getProduct_Quantity().isEmpty()) {
                product_quantity.setText(context.getString(R.string.na));
            } else {
                product_quantity.setText(productList.get(position).getProduct_Quantity());
            }

            // The description line always carries its label, e.g. "Description: NA" when the
            // product has none.
            if(productList.get(position).getProduct_Description().isEmpty()) {
                product_desc.setText(context.getString(R.string.description_text) + ": " + context.getString(R.string.na));
            } else {
                product_desc.setText(context.getString(R.string.description_text) + ": " + productList.get(position).getProduct_Description());
            }

            // Cost and sell prices are prefixed by the currency symbol and a space, e.g. "$
            // 12.50".
            product_cost.setText(preferenceHelper.getCurrencySymbol() + " " + productList.get(position).getProduct_Cost());

            product_sale.setText(preferenceHelper.getCurrencySymbol() + " " + productList.get(position).getProduct_Sell());

            product_time.setText(productList.get(position).getProduct_Time());

            // product action functionalities

            ImageView iv_share = dialog.findViewById(R.id.imageView_share);
            ImageView iv_edit = dialog.findViewById(R.id.imageView_edit);
            ImageView iv_delete = dialog.findViewById(R.id.imageView_delete);

            ImageView iv_product_image = dialog.findViewById(R.id.imageView_product_image);
            LinearLayout ll_image = dialog.findViewById(R.id.layout_dialog_image);
            // The image row is shown only when bytes exist and BitmapFactory can decode them;
            // decodeByteArray returns null for bytes that are not an image, which also hides the
            // row.
            if (productList.get(position).getProduct_Image() != null) {
                db_image = productList.get(position).getProduct_Image();
                if (db_image != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(db_image, 0, db_image.length);
                    if (bitmap != null) {
                        iv_product_image.setImageBitmap(bitmap);
                        ll_image.setVisibility(View.VISIBLE);
                    } else {
                        ll_image.setVisibility(View.GONE);
                    }
                } else {
                    ll_image.setVisibility(View.GONE);
                }
            } else {
                ll_image.setVisibility(View.GONE);
            }

            // Click to open image
            iv_product_image.setOnClickListener(imageView -> {
                // Decodes the stored bytes again at full size for the separate viewer dialog
                // instead of reusing the thumbnail bitmap.
                if (db_image != null) {
                    Bitmap bm = BitmapFactory.decodeByteArray(db_image, 0, db_image.length);
                    // This local dialog shadows the field, so closing the viewer dismisses only
                    // the viewer and leaves the detail dialog open.
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_show_image);
                    ImageView showImage = dialog.findViewById(R.id.imageViewing);
                    showImage.setImageBitmap(bm);
                    ConstraintLayout closeImage = dialog.findViewById(R.id.constraintLayout_close_image);
                    closeImage.setOnClickListener(closeArea -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            });

            // Builds a plain-text summary and hands it to the system share sheet; any failure,
            // such as no app able to receive it, is swallowed and the detail dialog is still
            // dismissed.
            iv_share.setOnClickListener(shareButton -> {
                try {
                    String quantity;
                    // Unlike the detail dialog, the share text treats both null and empty quantity
                    // or unit as "not available".
                    if(productList.get(position).getProduct_Quantity() == null || productList.get(position).getProduct_Quantity().isEmpty()) {
                        quantity = context.getString(R.string.na);
                    } else {
                        quantity = productList.get(position).getProduct_Quantity();
                    }
                    String unit;
                    if(productList.get(position).getProduct_Size_Weight() == null || productList.get(position).getProduct_Size_Weight().isEmpty()) {
                        unit = context.getString(R.string.na);
                    } else {
                        unit = productList.get(position).getProduct_Size_Weight();
                    }
                    Intent sharing = new Intent(Intent.ACTION_SEND);
                    sharing.setType("text/plain");
                    // Here the currency symbol is joined to the price without a space, e.g. "Cost
                    // Price : $12.50".
                    sharing.putExtra(Intent.EXTRA_TEXT, "Product : " + productList.get(position).getProduct_Name() + "\n" +
                            "Category : " + productList.get(position).getProduct_Category() + "\n" +
                            "Unit : " + unit + "\n" +
                            "Quantity : " +  quantity + "\n" +
                            "Cost Price : " + preferenceHelper.getCurrencySymbol() + productList.get(position).getProduct_Cost() + "\n" +
                            "Sell Price : " + preferenceHelper.getCurrencySymbol() + productList.get(position).getProduct_Sell());
                    context.startActivity(sharing);
                } catch (Exception ignored) {}
                dialog.dismiss();
            });

            // Deleting asks for confirmation first; only the positive button changes the database
            // or the list.
            iv_delete.setOnClickListener(deleteButton -> {
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                adb.setTitle(context.getString(R.string.are_you_sure_to_delete_product));
                adb.setCancelable(true);
                adb.setPositiveButton(context.getString(R.string.yes), (confirmDialog, which) -> {
                    try {
                        SQLiteDBHelper dbHelper = new SQLiteDBHelper(context);
                        // The database row is removed by product ID before the in-memory list
                        // entry, so a failed database call leaves the list untouched.
                        dbHelper.deleteProduct(productList.get(position).getProduct_ID());
                        productList.remove(position);
                        // A full refresh rebinds every row, which also rebuilds each row's click
                        // handlers with its new position after the shift caused by the removal.
                        notifyDataSetChanged();
                        // The home screen's binding is a static reference that may be null when
                        // that screen is not alive; the search bar stays visible and the
                        // empty-state image appears only once the last product is gone.
                        if (HomeActivity.binding != null) {
                            if (productList.isEmpty()) {
                                HomeActivity.binding.mLLSearchBar.setVisibility(View.VISIBLE);
                                HomeActivity.binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                            } else {
                                HomeActivity.binding.mLLSearchBar.setVisibility(View.VISIBLE);
                                HomeActivity.binding.mIvNoDataFound.setVisibility(View.GONE);
                            }
                        }
                        // Both dismiss calls sit after the deletion inside the try, so if any step
                        // throws, the exception is ignored and both dialogs stay open.
                        confirmDialog.dismiss();
                        dialog.dismiss();
                    } catch (Exception ignored) {}
                });

                // Cancelling simply closes the confirmation, leaving the detail dialog visible.
                adb.setNegativeButton(context.getString(R.string.no), (confirmDialog, which) -> confirmDialog.cancel());

                adb.create().show();
            });

            // Sends the same extra keys as the long-press handler, so both paths open the edit
            // screen with identical data; a key added or renamed in one should be changed in the
            // other.
            iv_edit.setOnClickListener(editButton -> {
                Intent intent = new Intent(context, EditProductActivity.class);
                intent.putExtra("product_id", productList.get(position).getProduct_ID());
                intent.putExtra("product_name", productList.get(position).getProduct_Name());
                intent.putExtra("product_cost", productList.get(position).getProduct_Cost());
                intent.putExtra("product_category", productList.get(position).getProduct_Category());
                intent.putExtra("product_sell", productList.get(position).getProduct_Sell());
                intent.putExtra("product_description", productList.get(position).getProduct_Description());
                intent.putExtra("product_size/weight", productList.get(position).getProduct_Size_Weight());
                intent.putExtra("product_quantity", productList.get(position).getProduct_Quantity());
                intent.putExtra("barcode", productList.get(position).getProduct_Barcode());
                intent.putExtra("product_image", productList.get(position).getProduct_Image());
                context.startActivity(intent);
                dialog.dismiss();
            });

            dialog.show();

            try {
                dialog.show();
            } catch (WindowManager.BadTokenException ignored) {}

        });

        // The small colour marker uses the same category colour as the row background and is shown
        // only when the category preference is on.
        holder.pro_color.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        holder.pro_color.setVisibility(preferenceHelper.getCategory() ? View.VISIBLE : View.GONE);

        holder.pro_nm.setText(productList.get(position).getProduct_Name());

        // Sale
        if(preferenceHelper.getSale()) {
            // Each price and detail field below follows the same pattern: its preference decides
            // visibility, while its text is set regardless so it is correct if the view becomes
            // visible on a later bind.
            holder.pro_sell.setVisibility(View.VISIBLE);
        } else {
            holder.pro_sell.setVisibility(View.GONE);
        }
        // The sell text spans two lines, label then symbol and price, e.g. "Sell price\n$ 12.50".
        holder.pro_sell.setText(context.getString(R.string.sell_price) + "\n" + preferenceHelper.getCurrencySymbol() + " " + productList.get(position).getProduct_Sell());

        // size / weight
        if(preferenceHelper.getSizeWeight()) {
            holder.pro_size_weight.setVisibility(View.VISIBLE);
        } else {
            holder.pro_size_weight.setVisibility(View.GONE);
        }

        // Any non-empty unit is shown as "Unit: value", e.g. "Unit: 500 g"; an empty string falls
        // to the "not available" text.
        if(!productList.get(position).getProduct_Size_Weight().equalsIgnoreCase("") && productList.get(position).getProduct_Size_Weight() != null && !productList.get(position).getProduct_Size_Weight().isEmpty()) {
            holder.pro_size_weight.setText(context.getString(R.string.unit) + ": " + productList.get(position).getProduct_Size_Weight());
        } else {
            holder.pro_size_weight.setText(context.getString(R.string.unit) + ": " + context.getString(R.string.na));
        }

        // Quantity
        if(preferenceHelper.getQuantity()) {
            holder.pro_quantity.setVisibility(View.VISIBLE);
        } else {
            holder.pro_quantity.setVisibility(View.GONE);
        }

        // Cost price
        if(preferenceHelper.getCost()) {
            holder.pro_cost.setVisibility(View.VISIBLE);
        } else {
            holder.pro_cost.setVisibility(View.GONE);
        }

        // Quantity text is set after both visibility checks, so it is present even when the
        // quantity view is hidden.
        if(productList.get(position).getProduct_Quantity().isEmpty()) {
            holder.pro_quantity.setText(context.getString(R.string.quantity_text) + ": " + context.getString(R.string.na));
        } else {
            holder.pro_quantity.setText(context.getString(R.string.quantity_text) + ": " + productList.get(position).getProduct_Quantity());
        }

        // An empty cost shows "not available" without a currency symbol; otherwise the symbol and
        // a space precede the value.
        if(productList.get(position).getProduct_Cost().isEmpty()) {
            holder.pro_cost.setText(context.getString(R.string.cost_price) + ": " + context.getString(R.string.na));
        } else {
            holder.pro_cost.setText(context.getString(R.string.cost_price) + ": " + preferenceHelper.getCurrencySymbol() + " " + productList.get(position).getProduct_Cost());
        }

        // Date / time
        holder.pro_time.setVisibility(preferenceHelper.getTime() ? View.VISIBLE : View.GONE);
        // The stored time string is shown as is, with no formatting applied here.
        holder.pro_time.setText(productList.get(position).getProduct_Time());

    }

    /**
     * Counts the shared list directly, so it drops by one after each confirmed delete before the
     * refresh is requested.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up each row's views once when a row is inflated, so binding reuses these references
     * instead of searching the view tree.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layoutProduct;
        TextView pro_nm, pro_size_weight, pro_time, pro_sell, pro_quantity, pro_cost;
        ImageView pro_color;
        CardView cardView_image_bg;

        /**
         * Every ID must exist in the row layout; a missing one leaves its field null and binding
         * it would fail.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutProduct = itemView.findViewById(R.id.layout_product);
            pro_nm = itemView.findViewById(R.id.textView_product_name);
            pro_size_weight = itemView.findViewById(R.id.textView_product_size_weight);
            pro_time = itemView.findViewById(R.id.textView_product_time);
            pro_sell = itemView.findViewById(R.id.textView_product_sell);
            pro_color = itemView.findViewById(R.id.imageView_product_color);
            pro_quantity = itemView.findViewById(R.id.textView_product_quantity);
            pro_cost = itemView.findViewById(R.id.textView_product_cost_price);
            cardView_image_bg = itemView.findViewById(R.id.cardView_image_bg);
        }
    }
}
