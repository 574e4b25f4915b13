/*
 * Shows report reasons as rows, each with a radio button and its text, and lets several be checked
 * at once. The checked texts are kept in selectedItems. onBindViewHolder reads that set to restore
 * each row, and a row click updates it before telling the listener. A click does nothing until
 * setItemOnListener has supplied a listener.
 */
package com.belsalin.phoneeducition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalin.phoneeducition.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> datas;
    private ReportItemOnListener itemOnListener;
    /**
     * Entries are the reason strings themselves, so two rows with equal text share one state:
     * checking one adds the text, and the other row shows checked too when it is next bound.
     */
    private Set<String> selectedItems = new HashSet<>();

    public ReportAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_view, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            // Holders are recycled, so the check state is restored from the kept selection on every
            // bind. Otherwise a reused row would keep the previous item's selection.
            commentHolder.radioButton.setChecked(selectedItems.contains(datas.get(position)));
            commentHolder.reportContent.setText(datas.get(position));
            commentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnListener != null) {
                        // The row toggles the button itself, so a second tap on a checked row
                        // unchecks it. For example, an unchecked row "A" becomes checked, "A" is
                        // added to the set and the listener gets ("A", true); another tap removes
                        // "A" and sends ("A", false).
                        commentHolder.radioButton.setChecked(!commentHolder.radioButton.isChecked());
                        if (commentHolder.radioButton.isChecked()) {
                            selectedItems.add(datas.get(position));
                        } else {
                            selectedItems.remove(datas.get(position));
                        }
                        itemOnListener.onListenerReportItem(datas.get(position), commentHolder.radioButton.isChecked());

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItemOnListener(ReportItemOnListener itemOnListener) {
        this.itemOnListener = itemOnListener;
    }

    /**
     * Receives one call per tap, with the row text and the state that the tap has just set.
     */
    public interface ReportItemOnListener {
        void onListenerReportItem(String reportItem, boolean isSelected);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        TextView reportContent;

        public CommentViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.item_report_select_type);
            reportContent = view.findViewById(R.id.item_report_content);
        }
    }
}
