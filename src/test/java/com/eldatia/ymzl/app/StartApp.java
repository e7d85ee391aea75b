package com.eldatia.ymzl.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.liantigou.pdu.Pdu;

import com.eldatia.ymzl.app.units.subjectgroup.page.SubjectGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app in Robolectric on the sample of the server's data in stubs/sample.json and prints
 * what its first page lists. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Pdu.dp.load(new String(Files.readAllBytes(Paths.get("stubs/sample.json")), StandardCharsets.UTF_8));
        SubjectGroupActivity page = Robolectric.setupActivity(SubjectGroupActivity.class);
        print(TestLists.layout(page.findViewById(R.id.recyclerView)), "");
        print(page.findViewById(R.id.tv_title), "");
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
