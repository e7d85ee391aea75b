/*
 * Shows NotesBean notes as rows of the item_my_notes layout and reports row taps and delete taps
 * to one OnOperateListener as data positions. Each ViewHolder binds its views through ButterKnife
 * and themes the question background and delete icon once, when it is created. setData then copies
 * the bean's avatar, name, time, content and question into the views. The listener is adapter
 * state read at click time, so it can be set or replaced after rows are bound.
 */
package com.eldatia.ymzl.app.units.notes.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.units.notes.model.NotesBean;
import com.eldatia.ymzl.app.utils.ImageLoad;
import com.eldatia.ymzl.app.utils.theme.Theme;
import com.eldatia.ymzl.app.utils.theme.ThemeShapeUtils;

public class NotesAdapter extends RecyclerArrayAdapter<NotesBean> {
    private OnOperateListener onOperateListener;

    public NotesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<NotesBean> {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_delete_ico)
        ImageView ivDeleteIco;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.linear_delete)
        LinearLayout linearDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.view_border)
        View viewBorder;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_notes);
            ButterKnife.bind(this, itemView);
            // Theming sits in the constructor because it does not depend on the row's data, and it
            // stays in place when the holder is recycled for another row.
            tvQuestionTitle.setBackground(ThemeShapeUtils.getRoundDrawable(getContext(), 5,
                    Theme.instance().color(R.color.backgroundGray)));
            ivDeleteIco.setImageBitmap(Theme.instance().icon(R.drawable.ic_item_delete));
        }

        @Override
        public void setData(NotesBean data) {
            //circle image
            ImageLoad.loadCircle(getContext(), ivAvatar, data.portrait);
            tvUserName.setText(data.nickname);
            tvTime.setText(data.addtime);
            tvContent.setText(data.content);
            tvQuestionTitle.setText(data.question);
            // Both listeners are reattached on every bind, and getDataPosition() is evaluated when
            // the click happens, not when the row was bound.
            linearDelete.setOnClickListener(v -> {
                if (onOperateListener != null) {
                    onOperateListener.onDelete(getDataPosition());
                }
            });

            itemView.setOnClickListener(v -> {
                if (onOperateListener != null) {
                    onOperateListener.onItemClick(getDataPosition());
                }
            });

        }
    }


    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /**
     * Callbacks receive only the data position, and the adapter itself removes nothing on delete.
     */
    public interface OnOperateListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}
