/*
 * Shows a tree of point items as nested lists. Each row shows a name, an "exercised/total" count
 * and a star rating derived from them. A row with children hosts its own `BlockPointItemAdapter`
 * at level 1 for those children, and clicking the row folds or unfolds that list. The purchase
 * flags `needBuy` and `hasBuy` are computed from the user's subject group and the identity list in
 * Pdu data, at construction and again on `refresh`. Together with each item's free or share state,
 * they decide whether a leaf shows the exercise icon or the lock icon. Clicks go to one
 * `OnOperationListener`, and nested adapters forward theirs to the parent's listener.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import android.annotation.SuppressLint;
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
import com.eldatia.ymzl.app.widget.DashLineView;
import com.eldatia.ymzl.app.widget.StarBar;

import java.util.List;

public class BlockPointItemAdapter extends RecyclerArrayAdapter<PointItemBean> {



    /**
     * An inner class, so it reads the adapter's `level`, `end`, flags and listener. Holders are
     * recycled, so `setData` must reset every view property that any earlier bind may have
     * changed.
     */
    class ViewHolder extends BaseViewHolder<PointItemBean> {
        /**
         * Replaced with a new adapter on each bind of a row that has children; it stays unused for
         * leaf rows.
         */
        private BlockPointItemAdapter itemAdapter;
        /**
         * Starts as `btnFold`'s inflated params, but `setData` always swaps in freshly built
         * params before using it.
         */
        private RelativeLayout.LayoutParams params;
        @BindView(R.id.view_line)
        DashLineView viewLine;
        @BindView(R.id.view_perch)
        View viewPerch;
        @BindView(R.id.btn_fold)
        SuperButton btnFold;
        @BindView(R.id.img_fold)
        ImageView imgFold;
        @BindView(R.id.linear_fold)
        View linearFold;//展开区域
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.starBar)
        StarBar starBar;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.btn_lock)
        ImageView btnLock;
        @BindView(R.id.btn_exercise)
        ImageView btnExercise;
        @BindView(R.id.rv)
        RecyclerView recyclerView;//子节点列表
        @BindView(R.id.view_border)
        View viewBorder;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_block_point_list);
            ButterKnife.bind(this, itemView);
            // Theme colours and icons that never depend on the item are applied once per holder,
            // not on every bind.
            viewLine.setDashColor(Theme.instance().color(R.color.primary));
            btnLock.setImageBitmap(Theme.instance().icon(R.drawable.ic_course_log_lock));
            btnExercise.setImageBitmap(Theme.instance().icon(R.drawable.ic_point_item_exercise1));
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // This cast requires `btnFold`'s parent in the layout to be a `RelativeLayout`.
            params = (RelativeLayout.LayoutParams) btnFold.getLayoutParams();
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(final PointItemBean bean) {
            super.setData(bean);
            tvName.setText(bean.name);
            tvDesc.setText(bean.exercise + "/" + bean.questiontotal);
            float start = 0;
            if (bean.questiontotal > 0 && bean.exercise > 0) {
                // Five stars are spread over `questiontotal`, so, for example, exercise 8 of total
                // 20 gives 8 / (20 / 5.0) = 2.0 stars. The guard skips the division for zero
                // counts and leaves 0 stars.
                start = bean.exercise / (bean.questiontotal / 5.0f);
            }
            starBar.setStarMark(start);

//            根据用户权限及点信息控制底部按钮显示情况
            if (hasBuy){//已购买标签套餐
                btnExercise.setVisibility(View.VISIBLE);
                btnLock.setVisibility(View.GONE);
            } else if (bean.isFree()){//具备试用权益
                btnExercise.setVisibility(View.VISIBLE);
                btnLock.setVisibility(View.GONE);
            } else if (bean.needShare() || needBuy){//不具备权益 分享得/购买
                btnExercise.setVisibility(View.GONE);
                btnLock.setVisibility(View.VISIBLE);
            } else{
                btnExercise.setVisibility(View.VISIBLE);
                btnLock.setVisibility(View.GONE);
            }

            // On a row with children a click flips `fold` on the shared bean and redraws every
            // row. On a leaf the click is reported as an item click.
            linearFold.setOnClickListener(v -> {
                if (bean.child != null && bean.child.size() > 0) {
                    bean.fold = !bean.fold;
                    notifyDataSetChanged();
                } else {
                    if (onOperationListener != null) {
                        onOperationListener.onItemClick(bean);
                    }
                }
            });

            // The fold icon only toggles; a tap on it does nothing for a leaf.
            imgFold.setOnClickListener(v -> {
                if (bean.child != null && bean.child.size() > 0) {
                    bean.fold = !bean.fold;
                    notifyDataSetChanged();
                }
            });

            btnExercise.setOnClickListener(v -> {
                if (onOperationListener != null) {
                    onOperationListener.onExrciseClick(bean);
                }
            });

            // Defaults for each bind. The connector-line rules are removed first so that a rule
            // added for a previous item in this recycled holder does not linger.
            recyclerView.setVisibility(View.GONE);
            // Only top-level rows draw the border view.
            viewBorder.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
            ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
            if (bean.child != null && bean.child.size() > 0) {
                btnExercise.setVisibility(View.GONE);
                btnLock.setVisibility(View.GONE);
                recyclerView.setVisibility(bean.fold ? View.GONE : View.VISIBLE);
                // The child list is always level 1. Its `end` is true when this row is last in its
                // own adapter or this adapter is top level, so every top-level group counts as an
                // end; that decides whether the last child's line stops at its dot.
                itemAdapter = new BlockPointItemAdapter(getContext(), 1,getDataPosition() + 1 == BlockPointItemAdapter.this.getCount() || level == 0);
                recyclerView.setAdapter(itemAdapter);
                itemAdapter.addAll(bean.child);
                // Child clicks are passed up to this adapter's listener, which is read at click
                // time, so a listener set later still receives them.
                itemAdapter.setOnOperationListener(new OnOperationListener() {
                    @Override
                    public void onItemClick(PointItemBean bean) {
                        if (onOperationListener != null) {
                            onOperationListener.onItemClick(bean);
                        }
                    }

                    @Override
                    public void onExrciseClick(PointItemBean bean) {
                        if (onOperationListener != null) {
                            onOperationListener.onExrciseClick(bean);
                        }
                    }
                });
                // A nested parent row gets smaller text, a 16dp grey fold icon and small "+/—"
                // text. Its line stops above the icon only when the group is folded and is the
                // last row of this list.
                if (level != 0) {
                    tvName.setTextSize(15);
                    params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 16), DisplayUtil.dip2px(getContext(), 16));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.BELOW, R.id.view_perch);
                    imgFold.setLayoutParams(params);
                    imgFold.setColorFilter(Theme.instance().color(R.color.b3));
                    btnFold.setLayoutParams(params);
                    btnFold.setTextSize(8);
                    // `getCount()` here is the enclosing adapter's item count, so the test means
                    // this row is the last one in its list.
                    if (bean.fold && getCount() - 1 == getDataPosition()) {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.img_fold);
                    } else {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
                    }
                } else {
                    tvName.setTextSize(16);
                    params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 16), DisplayUtil.dip2px(getContext(), 16));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.BELOW, R.id.view_perch);
                    imgFold.setLayoutParams(params);
                    imgFold.setColorFilter(Theme.instance().color(R.color.primary));
                    btnFold.setLayoutParams(params);
                    btnFold.setTextSize(11);
                    ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.img_fold);
                }
                // Folded groups show a filled "+" and hide the line at top level. Expanded groups
                // show an outlined "—" and always show the line.
                if (bean.fold) {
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
                // Leaf rows get an 8dp dot. Only nested leaves draw the line, and the last leaf of
                // an `end` list stops the line at its dot, for example the final child of any
                // top-level group.
                tvName.setTextSize(14);
                if (level != 0) {
                    viewLine.setVisibility(View.VISIBLE);
                    if (getCount() - 1 == getDataPosition() && end) {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.img_fold);
                    } else {
                        ((RelativeLayout.LayoutParams) viewLine.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
                    }
                } else {
                    viewLine.setVisibility(View.GONE);
                }
                recyclerView.setVisibility(View.GONE);
                // The same params object is given to both `btnFold` and `imgFold`, so both dots
                // share size and rules.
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

    /**
     * 0 for adapters made with the one-argument constructor, because the int field defaults to 0;
     * 1 for the child lists built in `setData`.
     */
    private int level;
    private boolean end;
    /**
     * Read by every holder in `setData`. Both flags are rewritten by `getSgBuyInfo`, so they
     * reflect the Pdu data as of the last construction or `refresh`.
     */
    public boolean needBuy;
    public boolean hasBuy;

    /**
     * Top-level adapter: `level` 0, `end` false.
     */
    public BlockPointItemAdapter(Context context) {
        super(context);
        getSgBuyInfo();
    }

    public BlockPointItemAdapter(Context context, int level, boolean end) {
        super(context);
        this.level = level;
        this.end = end;
        getSgBuyInfo();
    }

    /**
     * A subject group whose `usability` is "free" needs no purchase. Otherwise a purchase is
     * needed, and it counts as made when any identity key equals the group's `associated_no`. For
     * example, identities with keys a and b against `associated_no` b set `hasBuy` to true.
     * Missing JSON, or a missing identity array, leaves `hasBuy` false.
     */
    public void getSgBuyInfo(){
        SubjectGroupBean.ChildBean bean = DataStructureHelper.getInstance(getContext()).getUserSubjectGroup();
        if (TextUtils.equals(bean.usability, "free")){
            needBuy = false;
            hasBuy = false;
        } else {
            needBuy = true;
            hasBuy = false;
            JSONObject jsonObject = Pdu.dp.getJsonObject("p.user.virtual_goods");
            if (jsonObject != null){
                JSONArray jsonArray = jsonObject.getJSONArray("identity");
                if (jsonArray != null){
                    List<IdentityBean> list = jsonArray.toJavaList(IdentityBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).getKey(), bean.associated_no)){
                            hasBuy = true;
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * 刷新
     */
    public void refresh(){
        // Flags are recomputed first so the redraw below uses them. Nested lists pick them up too,
        // because each rebind builds a new child adapter that runs `getSgBuyInfo` itself.
        getSgBuyInfo();
        for (int i = 0; i < getCount(); i++) {
            // Each item's `buildRecord` is called with the item itself as its argument, before the
            // full redraw.
            getItem(i).buildRecord(getItem(i));
        }
        notifyDataSetChanged();
    }

    public interface OnOperationListener {
        void onItemClick(PointItemBean bean);

        void onExrciseClick(PointItemBean bean);
    }

    /**
     * May be null; every use above checks it before calling.
     */
    private OnOperationListener onOperationListener;

    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.onOperationListener = onOperationListener;
    }
}
