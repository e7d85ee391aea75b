/*
 * Shows the subject groups loaded by SubjectGroupViewModel in a list and opens
 * SubjectGroupChildActivity for the tapped child entry. initData creates the view model and
 * adapter. initView attaches the adapter and onConstructUnitData fills it, so these lateinit
 * fields must be set before either of them runs. The tapped ChildBean is sent as the "data" extra
 * under request code 101, and a RESULT_OK from the child screen makes this screen go back as well.
 */
package com.eldatia.ymzl.app.units.subjectgroup.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldatia.ymzl.app.R
import com.eldatia.ymzl.app.base.BaseActivity
import com.eldatia.ymzl.app.model.SubjectGroupBean
import com.eldatia.ymzl.app.pdu.base.BaseUnit
import com.eldatia.ymzl.app.units.subjectgroup.Subjectgroup
import com.eldatia.ymzl.app.units.subjectgroup.adapter.SubjectGroupAdapter
import com.eldatia.ymzl.app.units.subjectgroup.viewmodel.SubjectGroupViewModel
import com.eldatia.ymzl.app.utils.StatusBarHelper
import kotlinx.android.synthetic.main.activity_subject_group.*

class SubjectGroupActivity : BaseActivity() {
    lateinit var viewModel: SubjectGroupViewModel
    lateinit var adapter: SubjectGroupAdapter

    override fun unitInstance(): BaseUnit {
        return Subjectgroup()
    }

    override fun bindLayout(): Int {
        return R.layout.activity_subject_group
    }

    override fun initData(bundle: Bundle?) {
        viewModel = SubjectGroupViewModel()
        adapter = SubjectGroupAdapter(context)
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // 设置状态栏高度
        StatusBarHelper.setStatusBarViewHeight(view_status_bar)

        // 关闭
        img_close.setOnClickListener { finish() }
    }

    override fun onConstructUnitData(isServer: Boolean, unitData: String?) {

        // load() must run first because viewModel.list is read right after it, and clearing before
        // addAll keeps a repeated call from doubling the rows.
        viewModel.load()
        adapter.clear()
        adapter.addAll(viewModel.list)

        adapter.setOnSubjectGroupClickListener(object : SubjectGroupAdapter.OnSubjectGroupClickListener {
            override fun onSubjectGroupClick(bean: SubjectGroupBean, childBean: SubjectGroupBean.ChildBean) {

                // Only childBean is handed on, as a Serializable extra, and the parent bean is not
                // sent to the child screen.
                val intent = Intent(activity, SubjectGroupChildActivity::class.java)
                intent.putExtra("data", childBean)
                startActivityForResult(intent, 101)
            }
        })
    }

    override fun reload(options: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 子页面提交成功后一并返回
        if (resultCode == RESULT_OK) {
            routeHelper.backward()
        }
    }
}
