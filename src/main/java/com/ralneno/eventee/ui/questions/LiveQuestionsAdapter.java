/*
 * Binds a live Realm collection of questions to rows. Each row shows the author, the text, the
 * time since the last update, the upvote count and an upvote icon tinted by whether the user has
 * upvoted. The adapter is built with auto-update on, so it refreshes as the collection changes.
 * Upvote taps pass the question's id to the QuestionListener.
 */
package com.ralneno.eventee.ui.questions;

import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralneno.eventee.BR;
import com.ralneno.eventee.R;
import com.ralneno.eventee.data.model.Question;
import com.ralneno.eventee.databinding.ItemQuestionBinding;
import com.ralneno.eventee.util.DateUtil;
import com.ralneno.eventee.util.Logcat;
import com.ralneno.eventee.util.ResourceUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class LiveQuestionsAdapter extends RealmRecyclerViewAdapter<Question, LiveQuestionsAdapter.QuestionViewHolder> {

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemQuestionBinding binding = ItemQuestionBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new QuestionViewHolder(binding.getRoot());
    }

    QuestionListener listener;

    LiveQuestionsAdapter(OrderedRealmCollection<Question> data, QuestionListener listener) {
        // The true argument turns on auto-update, so changes to the collection refresh the list
        // without manual notify calls.
        super(data, true);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder questionViewHolder, int i) {
        // Declared final so the click lambda below captures this row's question. The lambda reads
        // the id when the row is tapped, not at bind time.
        final Question question = getItem(i);
        questionViewHolder.binding.setVariable(BR.question, question);
        // An empty or null username shows the anonymous label instead.
        questionViewHolder.binding.name.setText(TextUtils.isEmpty(question.getUsername()) ? ResourceUtil.getString(R.string.questions_label_anonymous) : question.getUsername());
        questionViewHolder.binding.text.setText(question.getQuestion());

        // relative time since the last update, with a resolution of one second
        questionViewHolder.binding.time.setText(DateUtils.getRelativeTimeSpanString(question.getUpdated_at(),
                DateUtil.getCurrentTimeUTC().getMillis(),
                1000));

        questionViewHolder.binding.upvotes.setText(String.valueOf(question.getUpvotes()));
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // question's id.
        questionViewHolder.binding.upvoteLayout.setOnClickListener(v -> listener.onQuestionUpvote(question.getId()));

        Logcat.d(i + " " + question.isHas_upvoted());

        // The tint is set on every bind, choosing the accent colour or gray, because a recycled
        // row would otherwise keep the previous question's filter.
        questionViewHolder.binding.upvoteBtn.setColorFilter(ResourceUtil.getColor(question.isHas_upvoted() ? R.color.colorAccent : R.color.gray3), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public long getItemId(int index) {
        // Each row's id is its question's id.
        return getItem(index).getId();
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        ItemQuestionBinding binding;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            // The binding is looked up from the root view that onCreateViewHolder already
            // inflated.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface QuestionListener {
        void onQuestionUpvote(long questionId);
    }
}
