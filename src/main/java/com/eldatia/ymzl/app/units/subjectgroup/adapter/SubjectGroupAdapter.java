/*
 * Builds a two-level list: each outer row shows a group's name above a nested list of its child
 * groups. Taps in that nested list become a group-and-child pair for the one listener the outer
 * adapter holds. Each outer holder builds its child list and adapter once and refills them on
 * every bind, so recycled rows reuse them.
 */
package com.eldatia.ymzl.app.units.subjectgroup.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.model.SubjectGroupBean;

/**
 * Lists the subject groups, each with its child groups. A tap on a child reports the group and
 * that child to OnSubjectGroupClickListener.
 */
public class SubjectGroupAdapter extends RecyclerArrayAdapter<SubjectGroupBean> {
    /**
     * May be null. It is looked up at tap time, so setting it after the rows are bound still
     * works.
     */
    private OnSubjectGroupClickListener onSubjectGroupClickListener;

    public SubjectGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Inner rather than static, so taps can reach the outer adapter's listener field.
     */
    class ViewHolder extends BaseViewHolder<SubjectGroupBean> {
        private final TextView tvName;
        private final SubjectGroupChildAdapter childAdapter;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_subject_group);
            tvName = itemView.findViewById(R.id.tv_name);
            RecyclerView recyclerView = itemView.findViewById(R.id.rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            childAdapter = new SubjectGroupChildAdapter(getContext());
            recyclerView.setAdapter(childAdapter);
        }

        @Override
        public void setData(SubjectGroupBean bean) {
            tvName.setText(bean.name);
            // Cleared first because a recycled holder still holds the previous group's children.
            childAdapter.clear();
            childAdapter.addAll(bean.child);
            // Replaced on every bind. The lambda holds this bean, so a tap reports the group now
            // shown. The position indexes bean.child, which matches the child adapter because it
            // was filled from that same list.
            childAdapter.setOnItemClickListener(position -> {
                if (onSubjectGroupClickListener != null) {
                    onSubjectGroupClickListener.onSubjectGroupClick(bean, bean.child.get(position));
                }
            });
        }
    }

    public void setOnSubjectGroupClickListener(OnSubjectGroupClickListener onSubjectGroupClickListener) {
        this.onSubjectGroupClickListener = onSubjectGroupClickListener;
    }

    public interface OnSubjectGroupClickListener {
        void onSubjectGroupClick(SubjectGroupBean bean, SubjectGroupBean.ChildBean childBean);
    }

    /**
     * Rows of child groups by name. A tap reports the row's position to the item click listener.
     */
    public static class SubjectGroupChildAdapter extends RecyclerArrayAdapter<SubjectGroupBean.ChildBean> {

        public SubjectGroupChildAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Each child row's layout root serves as the TextView that shows the name.
            return new BaseViewHolder<SubjectGroupBean.ChildBean>(parent, R.layout.item_subject_group_child) {
                @Override
                public void setData(SubjectGroupBean.ChildBean data) {
                    ((TextView) itemView).setText(data.name);
                }
            };
        }
    }
}
