package com.ralneno.eventee.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.ralneno.eventee.data.model.EventInfo;
import com.ralneno.eventee.databinding.ItemEventFoldingBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * The event list: one folding card a row. The folded card shows name and dates; a tap unfolds it to
 * the address, the annotation and the join button.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    private static final DateTimeFormatter DAY = DateTimeFormat.forPattern("d. M. yyyy");

    public interface JoinListener {
        void onJoin(EventInfo event, CircularProgressButton button);
    }

    private final List<EventInfo> events = new ArrayList<>();
    /**
     * Ids of the unfolded cards, so a recycled row shows its own state.
     */
    private final Set<Long> unfolded = new HashSet<>();
    private final JoinListener listener;

    public EventAdapter(JoinListener listener) {
        this.listener = listener;
    }

    public void setEvents(List<EventInfo> events) {
        this.events.clear();
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(ItemEventFoldingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        EventInfo event = events.get(position);
        ItemEventFoldingBinding binding = holder.binding;
        String duration = duration(event);
        binding.foldedEventName.setText(event.getName());
        binding.foldedEventDuration.setText(duration);
        binding.eventName.setText(event.getName());
        binding.eventDuration.setText(duration);
        binding.eventAddress.setText(event.getAddress());
        binding.eventAnnotation.setText(event.getAnnotation());
        binding.eventBtn.revertAnimation();

        if (unfolded.contains(event.getId())) {
            binding.foldingCell.unfold(false);
        } else {
            binding.foldingCell.fold(false);
        }
        View.OnClickListener toggle = v -> {
            if (!unfolded.remove(event.getId())) {
                unfolded.add(event.getId());
            }
            binding.foldingCell.toggle(true);
        };
        binding.titleView.setOnClickListener(toggle);
        binding.linearLayout.setOnClickListener(toggle);
        binding.eventBtn.setOnClickListener(v -> {
            binding.eventBtn.startAnimation();
            listener.onJoin(event, binding.eventBtn);
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    private static String duration(EventInfo event) {
        if (event.getStartTimestamp() == null || event.getEndTimestamp() == null) {
            return "";
        }
        DateTime start = event.getStart();
        DateTime end = event.getEnd();
        String first = DAY.print(start);
        String last = DAY.print(end);
        return first.equals(last) ? first : first + " – " + last;
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        final ItemEventFoldingBinding binding;

        EventViewHolder(ItemEventFoldingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
