/*
 * Lists the entries of one SubjectGroupBean.ChildBean, received as the "data" extra, and submits
 * the tapped entry's key to "subjectgroup/submit". It reuses the parent's layout and changes only
 * the title, subtitle and list background. On success it posts a sticky SubjectGroupEvent(true)
 * and sets RESULT_OK so the launching SubjectGroupActivity closes too, then goes back.
 */
package com.eldatia.ymzl.app.units.subjectgroup.page

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.eldatia.ymzl.app.R
import com.eldatia.ymzl.app.base.BaseActivity
import com.eldatia.ymzl.app.event.SubjectGroupEvent
import com.eldatia.ymzl.app.model.SubjectGroupBean
import com.eldatia.ymzl.app.pdu.base.ApiResult
import com.eldatia.ymzl.app.pdu.base.BaseUnit
import com.eldatia.ymzl.app.units.subjectgroup.Subjectgroup
import com.eldatia.ymzl.app.units.subjectgroup.adapter.SubjectGroupAdapter
import kotlinx.android.synthetic.main.activity_subject_group.*
import org.greenrobot.eventbus.EventBus

class SubjectGroupChildActivity : BaseActivity() {

    lateinit var data: SubjectGroupBean.ChildBean
    lateinit var adapter: SubjectGroupAdapter.SubjectGroupChildAdapter

    override fun unitInstance(): BaseUnit {
        return Subjectgroup()
    }

    override fun bindLayout(): Int {
        return R.layout.activity_subject_group
    }

    override fun initData(bundle: Bundle?) {
        // The extra is cast without a check, so this screen must be started with a ChildBean under
        // "data", as SubjectGroupActivity does.
        data = intent.getSerializableExtra("data") as SubjectGroupBean.ChildBean

        adapter = SubjectGroupAdapter.SubjectGroupChildAdapter(context)
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        tv_title.text = "考试选择"
        tv_sub.text = "请选择您要报考的考试"

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white))
        // 关闭
        img_close.setOnClickListener { finish() }
    }

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {
        adapter.clear()
        adapter.addAll(data.child)

        adapter.setOnItemClickListener { position ->
            val bean = data.child[position]

            // The request body is a one-field JSON object: a key of "k1" gives {"sg_key":"k1"}.
            val map = mutableMapOf<String, String>()
            map["sg_key"] = bean.key
            doApi("subjectgroup/submit", JSON.toJSONString(map), object : ApiResult {
                override fun onSuccess(unit: String?) {
                    // Because it is sticky, the event also reaches subscribers that register after
                    // it was posted.
                    EventBus.getDefault().postSticky(SubjectGroupEvent(true))
                    // The result is set before leaving so that the parent's onActivityResult sees
                    // RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    routeHelper.backward()
                }
            })
        }
    }

    override fun reload(options: String?) {

    }
}
