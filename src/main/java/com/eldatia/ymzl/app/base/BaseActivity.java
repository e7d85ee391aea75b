package com.eldatia.ymzl.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.net.liantigou.pdu.Pdu;

import com.eldatia.ymzl.app.pdu.base.ApiResult;
import com.eldatia.ymzl.app.pdu.base.BaseUnit;

/**
 * Page template: bindLayout → setContentView, initData(extras), initView(state, content view),
 * then onConstructUnitData with the data of the unit from unitInstance().
 */
public abstract class BaseActivity extends Activity {
    public Context context;
    public Activity activity;
    public RouteHelper routeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        routeHelper = new RouteHelper(this);
        View view = getLayoutInflater().inflate(bindLayout(), null);
        setContentView(view);
        initData(getIntent().getExtras());
        initView(savedInstanceState, view);
        onConstructUnitData(false, unitInstance().load());
    }

    /**
     * Calls the server and hands its answer to result on the main thread. A failure is shown and
     * does not reach result.
     */
    public void doApi(String api, String jsonParams, ApiResult result) {
        String unit;
        try {
            unit = Pdu.api(api, jsonParams);
        } catch (RuntimeException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        runOnUiThread(() -> result.onSuccess(unit));
    }

    protected abstract BaseUnit unitInstance();

    protected abstract int bindLayout();

    protected abstract void initData(Bundle bundle);

    protected abstract void initView(Bundle savedInstanceState, View view);

    protected abstract void onConstructUnitData(boolean isServer, String unitData);

    public abstract void reload(String options);

    public static class RouteHelper {
        private final Activity activity;

        RouteHelper(Activity activity) {
            this.activity = activity;
        }

        /** Goes back one page. */
        public void backward() {
            activity.finish();
        }
    }
}
