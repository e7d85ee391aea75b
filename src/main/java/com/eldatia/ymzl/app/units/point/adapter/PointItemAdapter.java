/*
 * Renders a tree of PointItemBean entries as nested lists. Each row shows a name, a description
 * and exercise progress. A row with children embeds a new level-1 PointItemAdapter in its own
 * RecyclerView, which the bean's fold flag hides or shows. Whether a row shows the exercise button
 * or a lock depends on purchase state that getSgBuyInfo computes from the user's subject group and
 * virtual goods; refresh() recomputes it. Nested adapters forward their clicks upward, so the
 * listener on the top adapter receives item and exercise clicks from every depth.
 */
package com.eldatia.ymzl.app.units.point.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.eldatia.ymzl.app.R;
import com.eldatia.ymzl.app.model.IdentityBean;
import com.eldatia.ymzl.app.model.PointItemBean;
import com.eldatia.ymzl.app.model.SubjectGroupBean;
import com.eldatia.ymzl.app.utils.DataStructureHelper;
import com.eldatia.ymzl.app.utils.DisplayUtil;
import com.eldatia.ymzl.app.utils.theme.Theme;
import com.eldatia.ymzl.app.widget.CircleProgress;
import com.eldatia.ymzl.app.widget.DashLineView;

import java.util.List;

public class PointItemAdapter extends RecyclerArrayAdapter<PointItemBean> {
    /**
     * Read only at click time, both by this adapter's rows and by the forwarding listeners of its
     * nested adapters, so setting it after binding still takes effect.
     */
    private OnOperationListener onOperationListener;

    /**
     * 0 for the top-level list (the one-argument constructor leaves it there) and 1 for every
     * nested list, at any depth.
     */
    private int level;
    /**
     * When true, the last childless row of a nested list ends its connector line above its marker.
     */
    private boolean end;
    /**
     * Both flags are overwritten by every getSgBuyInfo call, made from each constructor and from
     * refresh().
     */
    public boolean hasBuy = false;
    public boolean needBuy = false;

    public PointItemAdapter(Context context) {
        super(context);
        getSgBuyInfo();
    }

    /**
     * A free subject group needs no purchase. Any other group sets needBuy, and hasBuy becomes
     * true only if some key in the identity array of p.user.virtual_goods equals the group's
     * associated_no. For example, associated_no A1 with keys [B2, A1] gives needBuy true and
     * hasBuy true. A missing goods object or identity array leaves hasBuy false.
     */
    public void getSgBuyInfo() {
        SubjectGroupBean.ChildBean sg = DataStructureHelper.getInstance(getContext()).getUserSubjectGroup();
        if (TextUtils.equals(sg.usability, "free")) {
            needBuy = false;
            hasBuy = false;
        } else {
            needBuy = true;
            hasBuy = false;
            JSONObject vGoods = Pdu.dp.getJsonObject("p.user.virtual_goods");
            if (vGoods != null) {
                JSONArray identities = vGoods.getJSONArray("identity");
                if (identities != null) {
                    List<IdentityBean> list = identities.toJavaList(IdentityBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).getKey(), sg.associated_no)) {
                            hasBuy = true;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for nested lists. Because the constructor recomputes purchase state, each nested
     * adapter created during binding reads it afresh.
     */
    public PointItemAdapter(Context context, int level, boolean end) {
        super(context);
        this.level = level;
        this.end = end;
        getSgBuyInfo();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Recomputes purchase state, has each top-level item rebuild its record from itself, then
     * redraws every row. Nested adapters are recreated on rebind and compute their own purchase
     * state.
     */
    public void refresh() {
        getSgBuyInfo();
        for (int i = 0; i < getCount(); i++) {
            getItem(i).buildRecord(getItem(i));
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<PointItemBean> {
        @BindView(R.id.view_line)
        DashLineView viewLine;
        @BindView(R.id.btn_fold)
        SuperButton btnFold;
        @BindView(R.id.img_fold)
        ImageView imgFold;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.progress_exercise)
        CircleProgress progressExercise;
        @BindView(R.id.iv_exercise)
        ImageView ivExercise;
        @BindView(R.id.btn_exercise)
        RelativeLayout btnExercise;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.view_border)
        View viewBorder;
        @BindView(R.id.view_perch)
        View viewPerch;
        @BindView(R.id.linear_fold)
        View linearFold;
        @BindView(R.id.btn_lock)
        ImageView btnLock;
        /**
         * Replaced by a new nested adapter each time a row with children is bound.
         */
        private PointItemAdapter itemAdapter;

        /**
         * Starts as btnFold's inflated layout params, but each bind replaces it with a new object
         * sized for the kind of row.
         */
        private RelativeLayout.LayoutParams params;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_point_list);
            ButterKnife.bind(this, itemView);
            viewLine.setDashColor(Theme.instance().color(R.color.primary));
            progressExercise.setFinishedStrokeColor(Theme.instance().color(R.color.primary));
            ivExercise.setImageBitmap(Theme.instance().icon(R.drawable.ic_point_item_exercise));
            btnLock.setImageBitmap(Theme.instance().icon(R.drawable.ic_course_log_lock));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            params = (RelativeLayout.LayoutParams) btnFold.getLayoutParams();
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        @Override
        public void setData(PointItemBean data) {
            super.setData(data);
            tvName.setText(data.name);
            tvDesc.setText(data.buildDesc());
            progressExercise.setMax(data.questiontotal);
            progressExercise.setProgress(data.exercise);
            // A bought group shows exercise. Otherwise a free item shows exercise, and a non-free
            // item shows the lock if it needs sharing or the group needs purchase. With every flag
            // false, exercise shows. Rows with children hide both further down.
            if (hasBuy) {
                btnExercise.setVisibility(View.VISIBLE);
                btnLock.setVisibility(View.GONE);
            } else {
                if (data.isFree()) {
                    btnExercise.setVisibility(View.VISIBLE);
                    btnLock.setVisibility(View.GONE);
                } else {
                    if (data.needShare() || needBuy) {
                        btnExercise.setVisibility(View.GONE);
                        btnLock.setVisibility(View.VISIBLE);
                    } else {
                        btnExercise.setVisibility(View.VISIBLE);
                        btnLock.setVisibility(View.GONE);
                    }
                }
            }
            // On a leaf, a row tap goes to the listener. On a parent it only toggles fold, and
            // notifyDataSetChanged rebinds every row, which rebuilds that row's nested adapter.
            linearFold.setOnClickListener(v -> {
                if (data.child == null || data.child.size() <= 0) {
                    if (onOperationListener != null) {
                        onOperationListener.onItemClick(data);
                    }
                } else {
                    data.fold = !data.fold;
                    notifyDataSetChanged();
                }
            });

            imgFold.setOnClickListener(v -> {
                if (data.child != null && data.child.size() > 0) {
                    data.fold = !data.fold;
                    notifyDataSetChanged();
                }
            });

            btnExercise.setOnClickListener(v -> {
                if (onOperationListener != null) {
                    onOperationListener.onExrciseClick(data);
                }
            });

            // Defaults are reset on every bind because holders are recycled. The nested list is
            // hidden, the border shows only at level 0, and the line's BELOW and ABOVE rules are
            // cleared before the branches below add back what applies.
            recyclerView.setVisibility(View.GONE);
            viewBorder.setVisibility(level == 0 ? View.VISIBLE : View.GONE);

            ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);

            if (data.child != null && data.child.size() > 0) {
                btnExercise.setVisibility(View.GONE);
                btnLock.setVisibility(View.GONE);
                recyclerView.setVisibility(data.fold ? View.GONE : View.VISIBLE);
                // end is true when this row is last in its list or the list is top-level. For
                // example, row 2 of 3 at level 1 gives false, so the last child's line keeps
                // running down.
                itemAdapter = new PointItemAdapter(getContext(), 1, (getDataPosition() + 1 == getCount()) || level == 0);
                recyclerView.setAdapter(itemAdapter);
                itemAdapter.addAll(data.child);
                // forward clicks from the nested level to this adapter's listener
                itemAdapter.setOnOperationListener(new OnOperationListener() {
                    @Override
                    public void onItemClick(PointItemBean item) {
                        if (onOperationListener != null) {
                            onOperationListener.onItemClick(item);
                        }
                    }

                    @Override
                    public void onExrciseClick(PointItemBean item) {
                        if (onOperationListener != null) {
                            onOperationListener.onExrciseClick(item);
                        }
                    }
                });
                // Nested parent rows get a 15sp title, a 16dp marker tinted b3 and smaller fold
                // text. imgFold and btnFold share one params object.
                if (level != 0) {
                    tvName.setTextSize(15);

                    params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 16), DisplayUtil.dip2px(getContext(), 16));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.BELOW, R.id.view_perch);
                    imgFold.setLayoutParams(params);
                    imgFold.setColorFilter(Theme.instance().color(R.color.b3));
                    btnFold.setLayoutParams(params);

                    btnFold.setTextSize(8);

                    // Only a folded parent in the last position of a nested list stops its line
                    // above the marker.
                    if (data.fold && (getCount() - 1) == getDataPosition()) {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.img_fold);
                    } else {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
                    }
                } else {
                    // Top-level parent rows get a 16sp title and a 16dp marker in primary, and the
                    // line starts below the marker.
                    tvName.setTextSize(16);

                    params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 16), DisplayUtil.dip2px(getContext(), 16));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.BELOW, R.id.view_perch);
                    btnFold.setLayoutParams(params);
                    imgFold.setLayoutParams(params);
                    imgFold.setColorFilter(Theme.instance().color(R.color.primary));
                    btnFold.setTextSize(11);
                    ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.img_fold);
                }

                // Folded shows + on a filled button with the expand icon, and the line is hidden
                // at level 0. Unfolded shows an outlined button with the shrink icon, and the line
                // is visible.
                if (data.fold) {
                    viewLine.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
                    btnFold.setShapeStrokeWidth(0).setShapeSolidColor(Theme.instance().color(R.color.primary)).setShapeStrokeColor(Theme.instance().color(R.color.primary)).setUseShape();
                    btnFold.setText("+");
                    btnFold.setTextColor(Theme.instance().color(R.color.white));
                    imgFold.setImageBitmap(Theme.instance().icon(R.drawable.ic_expend));
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                    btnFold.setLayoutParams(params);
                    btnFold.setShapeStrokeWidth(1).setShapeSolidColor(Theme.instance().color(R.color.white)).setShapeStrokeColor(Theme.instance().color(R.color.primary)).setUseShape();
                    btnFold.setText("—");
                    btnFold.setTextColor(Theme.instance().color(R.color.primary));
                    imgFold.setImageBitmap(Theme.instance().icon(R.drawable.ic_shrink));
                }
            } else {
                // Leaf rows get a 14sp title and no line at level 0. In a nested list the line
                // ends above the marker only on the last row, and only when end is true: the
                // fourth of 4 leaves with end true gets that rule.
                tvName.setTextSize(14);
                if (level == 0) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                    if (((getCount() - 1) == getDataPosition() && end)) {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.img_fold);
                    } else {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
                    }
                }
                recyclerView.setVisibility(View.GONE);

                // Leaves use 8dp dot markers, half the size of a parent's marker, with an empty
                // filled btnFold.
                params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 8));
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.BELOW, R.id.view_perch);
                btnFold.setLayoutParams(params);
                imgFold.setLayoutParams(params);

                imgFold.setImageResource(R.drawable.shape_point_bg);
                imgFold.setColorFilter(Theme.instance().color(R.color.b3));
                btnFold.setShapeStrokeWidth(0).setShapeSolidColor(Theme.instance().color(R.color.primary)).setShapeStrokeColor(Theme.instance().color(R.color.primary)).setUseShape();
                btnFold.setText("");
            }

        }

    }

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.onOperationListener = onOperationListener;
    }

    /**
     * Clicks from nested adapters arrive through this same interface, with the child bean as the
     * argument.
     */
    public interface OnOperationListener {
        void onItemClick(PointItemBean item);

        void onExrciseClick(PointItemBean item);
    }


}
