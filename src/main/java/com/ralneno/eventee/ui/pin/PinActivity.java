/*
 * Shows a four-dot PIN entry screen for one event with a 12-key on-screen keypad, and passes each
 * key press to the injected view model. The view model returns how many characters are now
 * entered, and the activity fills that many dots. The view model calls back through showError,
 * resetPin and setMyResult to report a rejected or accepted PIN. The event id comes from the
 * "event_id" intent extra and is handed over in onCreate, before any key can be pressed.
 */
package com.ralneno.eventee.ui.pin;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ralneno.eventee.R;
import com.ralneno.eventee.databinding.ActivityPinBinding;
import com.ralneno.eventee.ui.base.BaseActivity;
import com.ralneno.eventee.util.ResourceUtil;

import java.util.ArrayList;

public class PinActivity extends BaseActivity<ActivityPinBinding, PinMvvm.ViewModel> implements PinMvvm.View {
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; finishing here leaves whatever result
        // was set earlier, by default canceled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);

        setAndBindContentView(R.layout.activity_pin, savedInstanceState);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("");
        setToolbarColor(binding.toolbar, R.color.colorPrimary, R.color.white);
        // A missing extra yields -1, which is passed on unchanged as the event id.
        viewModel.update(getIntent().getLongExtra("event_id", -1));

        // Twelve labels in keypad order: digits 1 to 9, a blank, 0, a blank; the click handler
        // uses the clicked position as an index into this list.
        final ArrayList<String> items = new ArrayList<>();
        items.add("1");
        items.add("2");
        items.add("3");
        items.add("4");
        items.add("5");
        items.add("6");
        items.add("7");
        items.add("8");
        items.add("9");
        items.add(" ");
        items.add("0");
        items.add(" ");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_keyboard, items);
        binding.keyboard.setAdapter(adapter);
        binding.keyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // positions 9 and 11 are the blank keys
                if (i == 9 || i == 11)
                    return;

                // The returned value is the PIN length after this key; for example, taps 7 then 3
                // make the second call return 2, so the first two dots fill. Lengths above 4 match
                // no case, and the dots stay as they were.
                switch (viewModel.onKayboardClicked(items.get(i))) {
                    case 1:
                        binding.pin1.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin2.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
                        binding.pin3.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
                        binding.pin4.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
                        break;

                    case 2:
                        binding.pin1.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin2.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin3.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
                        binding.pin4.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
                        break;

                    case 3:
                        binding.pin1.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin2.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin3.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin4.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
                        break;

                    // At length 4 the view model has already started the join request before
                    // returning, so all dots fill while it runs.
                    case 4:
                        binding.pin1.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin2.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin3.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        binding.pin4.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_fill));
                        break;
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        // The view model calls this with the wrong-PIN message when the join chain fails.
        Snackbar.make(binding.getRoot(), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setMyResult(int result) {
        // Exposes Activity.setResult through the view interface so the view model can set the
        // caller's result before it closes this screen.
        setResult(result);
    }

    @Override
    public void resetPin() {
        // Empties all four dots; the view model calls this right after clearing its stored PIN, so
        // the dots and the text stay in step.
        binding.pin1.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
        binding.pin2.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
        binding.pin3.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
        binding.pin4.setImageDrawable(ResourceUtil.getDrawable(R.drawable.circle_shape_white_empty));
    }

    @Override
    public void finishAll() {
        // Finishes this activity and the activities below it in the task that share its affinity.
        finishAffinity();
    }
}
