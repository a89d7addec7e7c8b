/*
 * Checks that EmptyViewRecyclerView swaps visibility with a separate empty view as its adapter's
 * item count changes. An activity hosts a frame that holds a TextView and the list, and the list
 * is told the TextView's id. The adapter reads a shared mutable list, so each edit to items,
 * followed by the matching notify call, changes the count. The main looper is advanced after each
 * change, before the visibility asserts, and the last part checks that setEmptyCount raises the
 * threshold.
 */
package cz.ralneno.utils.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyViewRecyclerViewTest {

    @Test
    public void showsItsEmptyViewInsteadOfAnEmptyList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView empty = new TextView(activity);
        // The list is given only an id, not the view, so the TextView needs a fresh one.
        empty.setId(View.generateViewId());
        EmptyViewRecyclerView list = new EmptyViewRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setEmptyViewId(empty.getId());
        root.addView(empty);
        root.addView(list);

        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        // As in a fragment's onCreateView: the adapter is set before the list is on screen.
        list.setAdapter(adapter);
        activity.setContentView(root);
        // Advances the main looper by getFullSetter().getDELAY() milliseconds, so anything posted
        // up to that delay has run before the asserts.
        ShadowLooper.idleMainLooper(list.getFullSetter().getDELAY(), TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // The last item is removed first, so each notify names a position that still existed: the
        // count goes from 2 to 1, then from 1 to 0, and one looper advance settles both removals.
        items.remove(1);
        adapter.notifyItemRemoved(1);
        items.clear();
        adapter.notifyItemRemoved(0);
        ShadowLooper.idleMainLooper(list.getFullSetter().getDELAY(), TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        // With one item allowed, one item still counts as empty; a second shows the list.
        list.setEmptyCount(1);
        // The count goes from 0 to 1, which under an empty count of 1 keeps the empty view shown.
        items.add("c");
        adapter.notifyItemInserted(0);
        ShadowLooper.idleMainLooper(list.getFullSetter().getDELAY(), TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // A count of 2 is above the empty count of 1, so the list shows and the empty view hides.
        items.add("d");
        adapter.notifyItemInserted(1);
        ShadowLooper.idleMainLooper(list.getFullSetter().getDELAY(), TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }
}
