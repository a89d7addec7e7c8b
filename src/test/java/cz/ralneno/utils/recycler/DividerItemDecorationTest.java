/*
 * Lays out three 50 px rows in a 200 by 400 RecyclerView with DividerItemDecoration set to draw a
 * divider before the first row, then checks the space left for each divider and where the lines
 * are drawn. The lines are caught by a Canvas whose drawRect(RectF, Paint) records only each
 * rectangle's top, so only that overload is observed.
 */
package cz.ralneno.utils.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DividerItemDecorationTest {

    @Test
    public void spacesItemsAndDrawsALineBelowEachButTheLast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(activity);
        // With this on, the first row is pushed down by one divider height.
        divider.setDrawDividerBeforeFirst(true);
        list.addItemDecoration(divider);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(200, 400));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();

        // The theme's list divider is 1 px high: a line above the first row, one between rows, none after the last.
        assertEquals(1, list.getChildAt(0).getTop());
        // Row 0 spans 1 to 51 and the divider 51 to 52, so row 1 starts at 52 and row 2 at 52 + 50
        // + 1 = 103.
        assertEquals(52, list.getChildAt(1).getTop());
        assertEquals(103, list.getChildAt(2).getTop());
        // 153 is row 2's own bottom, 103 + 50, so no space is added after the last row.
        assertEquals(153, layout.getDecoratedBottom(list.getChildAt(2)));

        List<Float> lineTops = new ArrayList<>();
        // Records the top of each rectangle in draw order instead of painting it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                lineTops.add(rect.top);
            }
        };
        list.draw(canvas);
        // Each line lies in the 1 px gap above its row, with tops 0, 51 and 102, and none is drawn
        // at 153.
        assertEquals(Arrays.asList(0f, 51f, 102f), lineTops);
    }
}
