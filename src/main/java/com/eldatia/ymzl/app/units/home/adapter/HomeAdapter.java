/*
 * Drives the home screen's list of blocks. The block list is read once from Pdu key
 * "c.other.block_list" in the constructor. Each position's `blockID` string is mapped to an int
 * view type. `onCreateViewHolder` builds the block object for that type, keeps it in a per-type
 * field and takes its holder. `onBindViewHolder` then picks the block by holder class and calls
 * its `bindUI`. The refresh, pause and start methods reach blocks only through those per-type
 * fields.
 */
package com.eldatia.ymzl.app.units.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.liantigou.pdu.Pdu;

import com.eldatia.ymzl.app.pdu.base.BaseUnitFragment;
import com.eldatia.ymzl.app.units.home.blocks.Adverts;
import com.eldatia.ymzl.app.units.home.blocks.Course;
import com.eldatia.ymzl.app.units.home.blocks.Menu;
import com.eldatia.ymzl.app.units.home.blocks.News;
import com.eldatia.ymzl.app.units.home.blocks.PhysicalGoods;
import com.eldatia.ymzl.app.units.home.blocks.Point;
import com.eldatia.ymzl.app.units.home.blocks.QuestionSet;
import com.eldatia.ymzl.app.units.home.blocks.Special;
import com.eldatia.ymzl.app.units.home.blocks.Unknow;
import com.eldatia.ymzl.app.units.home.model.BlockType;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids. Values 4, 6, 7 and 8 are not used, and `UN_KNOW` (-1) reaches the `default`
     * branch of `onCreateViewHolder`.
     */
    private final int ADVERTIS = 0;
    private final int MENU = 1;
    private final int COURSE = 2;
    private final int QUESTION_SET = 3;
    private final int SPECIAL = 5;
    private final int PHYSICALGOODS = 9;
    private final int POINT = 10;
    private final int NEWS = 11;
    private final int UN_KNOW = -1;

    /**
     * Fixed at construction; item count and positions come from this list.
     */
    private List<BlockType> blockTypes;
    private String subject;
    private Context context;
    private BaseUnitFragment fragment;
    boolean visiable = true;
    /**
     * Each field holds the block made by the latest `onCreateViewHolder` of its type. Binding
     * always goes through that latest instance, even for a holder that an earlier instance
     * created.
     */
    Adverts adverts;
    Menu menu;
    Course course;
    QuestionSet questionSet;
    Special special;
    PhysicalGoods physicalGoods;
    Point point;
    News news;
    Unknow unknow;

    public HomeAdapter(BaseUnitFragment fragment, String subject) {
        this.subject = subject;
        this.fragment = fragment;
        this.context = fragment.getContext();
        // Pdu data must already hold this array when the adapter is built.
        blockTypes = Pdu.dp.getJsonArray("c.other.block_list").toJavaList(BlockType.class);
    }

    @Override
    public int getItemViewType(int position) {
        return getBlockType(blockTypes.get(position).blockID);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type not listed here, including `UN_KNOW`, gets an `Unknow` block.
        switch (viewType) {
            case ADVERTIS:
                adverts = new Adverts(context, subject);
                return adverts.getViewHolder(parent);
            case MENU:
                menu = new Menu(context, subject);
                return menu.getViewHolder(parent);
            case COURSE:
                course = new Course(context, subject);
                return course.getViewHolder(parent);
            case QUESTION_SET:
                questionSet = new QuestionSet(context, subject);
                return questionSet.getViewHolder(parent);
            case SPECIAL:
                special = new Special(context, subject);
                return special.getViewHolder(parent);
            case PHYSICALGOODS:
                physicalGoods = new PhysicalGoods(context, subject);
                return physicalGoods.getViewHolder(parent);
            case POINT:
                // Only the Point block also receives the fragment.
                point = new Point(context, fragment, subject);
                return point.getViewHolder(parent);
            case NEWS:
                news = new News(context, subject);
                return news.getViewHolder(parent);
            default:
                unknow = new Unknow(context);
                return unknow.getViewHolder(parent);
        }
    }

    /**
     * Acts on the most recently created Point block, if there is one yet.
     */
    public void refreshPoint() {
        if (point != null) {
            point.refresh();
        }
    }

    /**
     * Does nothing until an Adverts holder has been created.
     */
    public void pauseAdverts() {
        if (adverts != null) {
            adverts.pause();
        }
    }

    public void startAdverts() {
        if (adverts != null) {
            adverts.start();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not its position's type, picks the block. Only Menu, Course and
        // PhysicalGoods also receive their position's `BlockType`.
        if (holder instanceof Adverts.ViewHolder) {
            visiable = adverts.bindUI((Adverts.ViewHolder) holder);
        } else if (holder instanceof Menu.ViewHolder) {
            visiable = menu.bindUI((Menu.ViewHolder) holder, blockTypes.get(position));
        } else if (holder instanceof Course.ViewHolder) {
            visiable = course.bindUI((Course.ViewHolder) holder, blockTypes.get(position));
        } else if (holder instanceof QuestionSet.ViewHolder) {
            visiable = questionSet.bindUI((QuestionSet.ViewHolder) holder);
        } else if (holder instanceof Special.ViewHolder) {
            visiable = special.bindUI((Special.ViewHolder) holder);
        } else if (holder instanceof PhysicalGoods.ViewHolder) {
            visiable = physicalGoods.bindUI((PhysicalGoods.ViewHolder) holder, blockTypes.get(position));
        } else if (holder instanceof News.ViewHolder) {
            visiable = news.bindUI((News.ViewHolder) holder);
        } else if (holder instanceof Point.ViewHolder) {
            visiable = point.bindUI((Point.ViewHolder) holder);
        } else {
            visiable = unknow.bindUI(holder);
        }
    }


    @Override
    public int getItemCount() {
        return blockTypes.size();
    }

    /**
     * A switch on a String throws `NullPointerException` for a null id. Unknown ids return -1, for
     * example "blocks_xyz" gives -1 and is shown as `Unknow`.
     */
    public int getBlockType(String blockId) {
        int type = UN_KNOW;
        switch (blockId) {
            case "blocks_advertising":
                type = ADVERTIS;
                break;
            case "blocks_menu":
                type = MENU;
                break;
            case "blocks_course":
                type = COURSE;
                break;
            case "blocks_question_set":
                type = QUESTION_SET;
                break;
            case "blocks_point":
                type = POINT;
                break;
            // Recognised ids with no block of their own, like this one, keep `UN_KNOW` and also
            // fall through to `Unknow`.
            case "blocks_voice":

                break;
            case "blocks_ebook":

                break;
            case "blocks_video":

                break;
            case "blocks_news":
                type = NEWS;
                break;
            case "blocks_special":
                type = SPECIAL;
                break;
            case "blocks_physicalgoods":
                type = PHYSICALGOODS;
                break;
            case "blocks_question_volume":

                break;
            default:
                break;
        }
        return type;
    }

}
