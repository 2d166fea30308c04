/*
 * Lists practice-test lessons in a RecyclerView, with each card showing a title, a score out of
 * ten, a progress bar, a learned-at text and a coloured status word. Every eighth row, starting at
 * position 0, also loads a native ad into its ad frame; other rows empty and hide that frame.
 * Tapping a card starts PracticeTestActivity for that lesson's number and expects the result back
 * in the hosting LessonActivity. replaceLessons refills the held list in place and redraws all
 * rows.
 */
package minh095.vocabulary.toeicpractice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.List;

import minh095.vocabulary.toeicpractice.R;
import minh095.vocabulary.toeicpractice.activity.LessonActivity;
import minh095.vocabulary.toeicpractice.activity.PracticeTestActivity;
import minh095.vocabulary.toeicpractice.model.pojo.Lesson;
import minh095.vocabulary.toeicpractice.util.InterstitialHelper;

public class LessonAdapter extends RecyclerView.Adapter {
    private List<Lesson> lessons;
    private Context context;
    /**
     * Positions 0, 8, 16 and so on carry an ad.
     */
    private static int AD_INTERVAL = 8;

    public LessonAdapter(Context context, List<Lesson> lessons) {
        this.lessons = lessons;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindLesson((LessonViewHolder) holder, position);
    }

    /**
     * Looks up each child view once per inflated row and wires the card click, so binding only has
     * to set values.
     */
    class LessonViewHolder extends RecyclerView.ViewHolder {
        private final TextView learnAtView;
        private final TextView statusView;
        private final TextView lessonTitleView;
        private final TextView scoreView;
        private final RoundCornerProgressBar progressBar;
        private final CardView lessonCard;
        private final CardView adFrame;


        LessonViewHolder(View itemView) {
            super(itemView);
            learnAtView = itemView.findViewById(R.id.tvLearnAt);
            statusView = itemView.findViewById(R.id.tvLearnStatus);
            adFrame = itemView.findViewById(R.id.frameNativeAdsInList);
            lessonTitleView = itemView.findViewById(R.id.tvLesson);
            scoreView = itemView.findViewById(R.id.tvScore);
            progressBar = itemView.findViewById(R.id.roundProgress);
            lessonCard = itemView.findViewById(R.id.layoutLesson);
            lessonCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context must be a LessonActivity or the cast below throws
                    // ClassCastException; request code 100 lets that activity pick out this
                    // result.
                    Intent intent = new Intent(context, PracticeTestActivity.class);
                    // getAdapterPosition is read at click time, so the lesson matches the row's
                    // current place even after the list changes.
                    intent.putExtra("lesson_number", lessons.get(getAdapterPosition()).getLessonNumber());
                    ((LessonActivity) context).startActivityForResult(intent, 100);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }

    public LessonViewHolder inflateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
        return new LessonViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView never
        // reuses a holder bound at one position for another.
        return position;
    }

    public void bindLesson(final LessonViewHolder holder, final int position) {
        // Example: position 16 gives 16 % 8 == 0 and loads an ad, while position 17 clears any ad
        // views and hides the frame.
        if (position % AD_INTERVAL == 0) {
            InterstitialHelper.loadNativeAd(context, holder.adFrame, context.getString(R.string.facebook_native_ad_all));
        } else {
            holder.adFrame.removeAllViews();
            holder.adFrame.setVisibility(View.GONE);
        }
        Lesson lesson = lessons.get(position);
        holder.lessonTitleView.setText("Practice test " + lesson.getLessonNumber());
        // Example: a score of 7 shows "7/10", sets the progress to 7 and falls into LEARNING
        // below.
        holder.scoreView.setText(lesson.getScore() + "/10");
        holder.progressBar.setProgress(lesson.getScore());
        holder.learnAtView.setText(lesson.getLearnAt());
        // Scores of 9 and up are GREAT, any positive score below that is LEARNING, and zero or
        // less is WAITING.
        if (lesson.getScore() >= 9) {
            holder.statusView.setText("\u2022 GREAT");
            holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.green700));
        } else if (lesson.getScore() > 0) {
            holder.statusView.setText("\u2022 LEARNING");
            holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            holder.statusView.setText("\u2022 WAITING");
            holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.colorOrange));
        }
    }

    public void replaceLessons(List<Lesson> lessons) {
        // Clears and refills the list object given to the constructor, so a caller still holding
        // that list sees the change too.
        this.lessons.clear();
        this.lessons.addAll(lessons);
        notifyDataSetChanged();
    }
}
