/*
 * Renders a vertical menu list whose rows are built from ViewItem objects. Each item's type picks
 * one of three layouts (user header, section divider, action row), and onBindViewHolder hands the
 * item to the matching holder's bind. ViewItem's static factories set the type, icon, text,
 * payload and click listener, so callers build a list with them and pass it to setItems. The
 * context used to load icons is captured in onAttachedToRecyclerView, so ItemHolder.bind needs the
 * adapter to be attached to a RecyclerView first. Clicks go through ViewItemClickListener, which
 * receives the tapped ViewItem.
 */
package com.ralneno.eventee.ui.main.viewpager.menu;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.About;
import com.ralneno.eventee.data.model.Profile;
import com.ralneno.eventee.databinding.ItemMenuDividerBinding;
import com.ralneno.eventee.databinding.ItemMenuItemBinding;
import com.ralneno.eventee.databinding.ItemMenuUserBinding;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * View type codes stored in ViewItem.type and returned by getItemViewType; onCreateViewHolder
     * switches on these three values.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_DIVIDER = 2;
    public static final int TYPE_ITEM = 3;

    /**
     * Set only when the adapter is attached to a RecyclerView, and ItemHolder loads icons with it,
     * so it is null before attachment.
     */
    private Context context;
    private ArrayList<ViewItem> items = new ArrayList<>();

    /**
     * Returns the live list rather than a copy; changes made through it are not shown until the
     * adapter is notified.
     */
    public ArrayList<ViewItem> getItems() {
        return items;
    }

    /**
     * Takes the given list by reference and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setItems(ArrayList<ViewItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from whichever ViewItem factory built the item at this position.
        return items.get(position).type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_USER:
                // Each layout is inflated with attachToParent false, because RecyclerView attaches
                // the row itself; the binding is then passed to the matching holder.
                return new MeHolder(DataBindingUtil.inflate(inflater, R.layout.item_menu_user, parent, false));
            case TYPE_DIVIDER:
                return new DividerHolder(DataBindingUtil.inflate(inflater, R.layout.item_menu_divider, parent, false));
            case TYPE_ITEM:
                return new ItemHolder(DataBindingUtil.inflate(inflater, R.layout.item_menu_item, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each holder subclass overrides bind, first storing the item through super.bind and then
        // filling its own views.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Base holder that keeps the last bound ViewItem; it is an inner class so its subclasses can
     * reach the adapter's context.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {


        ViewItem item;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(ViewItem item) {
            this.item = item;
        }

    }

    public class MeHolder extends ViewHolder {
        ItemMenuUserBinding binding;

        public MeHolder(ItemMenuUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ViewItem item) {
            super.bind(item);

            // The data field is typed Object, and only a Profile payload is used; any other
            // payload leaves profile null, which sends the bind to the signed-out branch.
            Profile profile = null;
            if(item.data instanceof Profile) {
                profile = (Profile) item.data;
            }

            // Signed-in layout shows name, email and photo and hides the login prompt. For
            // example, isAnonymous false with a Profile whose photo is empty gives the tinted
            // placeholder plus name and email.
            if (!item.isAnonymous && profile != null) {
                if (!TextUtils.isEmpty(profile.getPhoto())) {
                    Logcat.d("has photo");
                    binding.photo.setImageURI(Uri.parse(profile.getPhoto()));
                    // Removes any tint left from an earlier bind, because holders are reused for
                    // different items.
                    binding.photo.clearColorFilter();
                } else {
                    Logcat.d("no photo");
                    binding.photo.setColorFilter(ResourceUtil.getColor(R.color.mainColorLighter), PorterDuff.Mode.SRC_ATOP);
                }

                binding.menuMeText.setText(profile.getName());
                binding.menuMeSubtext.setVisibility(View.VISIBLE);
                binding.menuMeSubtext.setText(profile.getEmail());
                binding.login.setVisibility(View.GONE);
            } else {
                // Anonymous user or missing profile: tinted placeholder, image cleared, email
                // hidden and login prompt shown; the name is still shown if a Profile was
                // supplied.
                binding.photo.setColorFilter(ResourceUtil.getColor(R.color.mainColorLighter), PorterDuff.Mode.SRC_ATOP);
                binding.photo.setImageURI((Uri) null);
                if (profile != null) {
                    binding.menuMeText.setText(profile.getName());
                } else {
                    binding.menuMeText.setText("");
                }
                binding.menuMeSubtext.setVisibility(View.GONE);
                binding.login.setVisibility(View.VISIBLE);

            }

            // The whole row is clickable and reports this item to the listener.
            if(item.listener != null) {
                binding.getRoot().setOnClickListener(view -> item.listener.onItemClicked(item));
            }
        }
    }

    /**
     * Plain action row with an icon and a label, tinted red for logout items.
     */
    public class ItemHolder extends ViewHolder {
        ViewItem item;
        ItemMenuItemBinding binding;

        public ItemHolder(ItemMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ViewItem item) {
            super.bind(item);

            // Both branches set the tint and the text color, because a reused holder may still
            // carry the logout red from an earlier bind.
            if (item.isLogout) {
                binding.aboutImage.setColorFilter(ResourceUtil.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                binding.aboutText.setTextColor(ResourceUtil.getColor(R.color.red));
            } else {
                binding.aboutImage.clearColorFilter();
                binding.aboutText.setTextColor(ResourceUtil.getColor(R.color.black));
            }

            binding.aboutText.setText(item.text);
            // Relies on the context captured in onAttachedToRecyclerView; iconResource must be a
            // valid drawable id.
            binding.aboutImage.setImageDrawable(ContextCompat.getDrawable(context, item.iconResource));

            // Clearing the listener when none is given stops a reused row from firing the previous
            // item's action.
            if (item.listener != null) {
                binding.getRoot().setOnClickListener(view -> item.listener.onItemClicked(item));
            } else {
                binding.getRoot().setOnClickListener(null);
                binding.getRoot().setVisibility(View.VISIBLE);
            }
        }


    }

    public class DividerHolder extends ViewHolder {
        ItemMenuDividerBinding binding;

        public DividerHolder(ItemMenuDividerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public DividerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ViewItem item) {
            super.bind(item);

            // Null or empty text hides the label. Otherwise the label is upper-cased, so "Info"
            // becomes "INFO".
            if (!TextUtils.isEmpty(item.text)) {
                binding.dividerText.setVisibility(View.VISIBLE);
                binding.dividerText.setText(item.text.toUpperCase());
            } else {
                binding.dividerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row description shared by all three holders. type selects the layout, data carries a Profile
     * or About payload, and listener handles clicks; isLogout is read only by ItemHolder and
     * isAnonymous only by MeHolder.
     */
    public static class ViewItem {
        public int type;
        public int iconResource;
        public String text;
        boolean isLogout = false;
        boolean isAnonymous = false;
        Object data;

        ViewItemClickListener listener;

        public ViewItem(int type, int iconResource, String text) {
            this.type = type;
            this.iconResource = iconResource;
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public int getIconResource() {
            return iconResource;
        }

        public String getText() {
            return text;
        }

        /**
         * Divider with no icon; pass an empty string for a separator without a label.
         */
        public static ViewItem Divider(String text) {
            return new ViewItem(TYPE_DIVIDER, 0, text);
        }

        /**
         * Item with no listener, so ItemHolder clears the row's click handler and taps do nothing.
         */
        public static ViewItem Item(int icon, String text) {
            return Item(icon, text, null);
        }

        public static ViewItem Item(int icon, String text, ViewItemClickListener listener) {
            ViewItem item = new ViewItem(TYPE_ITEM, icon, text);
            item.listener = listener;
            return item;
        }

        /**
         * Same as Item with a listener, but flagged so that ItemHolder tints it red.
         */
        public static ViewItem Logout(int icon, String text, ViewItemClickListener listener) {
            ViewItem item = new ViewItem(TYPE_ITEM, icon, text);
            item.listener = listener;
            item.isLogout = true;
            return item;
        }


        /**
         * The icon follows the About's type: LINK gets the web icon, MAP the map icon, and any
         * other type the generic about icon. The headline becomes the label and the About is
         * stored as data.
         */
        public static ViewItem About(About about) {
            ViewItem item = null;
            switch (about.getAboutType()) {
                case LINK:
                    item = Item(R.drawable.ic_web_about, about.getHeadline());
                    break;
                case MAP:
                    item = Item(R.drawable.ic_map, about.getHeadline());
                    break;
                default:
                    item = Item(R.drawable.ic_about, about.getHeadline());
                    break;

            }
            item.data = about;
            return item;
        }

        public static ViewItem About(About about, ViewItemClickListener listener) {
            ViewItem item = About(about);
            item.listener = listener;
            return item;
        }

        /**
         * User header with an empty label; MeHolder reads the profile from data and uses
         * isAnonymous to choose the layout.
         */
        public static ViewItem User(Profile profile, boolean isAnonymous, ViewItemClickListener listener) {
            ViewItem item = new ViewItem(TYPE_USER, 0, "");
            item.data = profile;
            item.listener = listener;
            item.isAnonymous = isAnonymous;

            return item;
        }

    }

    /**
     * Callback that receives the ViewItem whose row was tapped.
     */
    public interface ViewItemClickListener {
        void onItemClicked(ViewItem item);
    }

}
