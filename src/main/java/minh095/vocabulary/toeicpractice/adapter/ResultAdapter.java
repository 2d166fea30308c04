/*
 * Shows one answer per row in a RecyclerView, with the answer text coloured green when it was
 * correct and red when it was not. Rows are built from a single layout and bound by position
 * straight from the list given to the constructor.
 */
package minh095.vocabulary.toeicpractice.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import minh095.vocabulary.toeicpractice.R;
import minh095.vocabulary.toeicpractice.model.pojo.AnswerChoice;

public class ResultAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference, so changes to this list appear only after the adapter is notified.
     */
    private List<AnswerChoice> results;

    public ResultAdapter(List<AnswerChoice> results) {
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindResult((ResultViewHolder) holder, position);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder{
        protected TextView resultText;
        public ResultViewHolder(View view) {
            super(view);
            resultText = view.findViewById(R.id.tvResultPractice);
        }
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
    public ResultViewHolder inflateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_practice, parent, false);
        return new ResultViewHolder(itemView);
    }
    public void bindResult(final ResultViewHolder holder, final int position) {
        holder.resultText.setText(results.get(position).getText());
        // Both branches set a colour, so a recycled row never keeps the previous answer's colour.
        if (results.get(position).isCorrect()){
            holder.resultText.setTextColor(Color.GREEN);
        }else holder.resultText.setTextColor(Color.RED);
    }
}
