/*
 * Checks that NewsViewModel.load reads the title from u.news.topbar.title and the categories from
 * p.news_tag, and that the model becomes the static instance when it loads. Runs as plain JUnit,
 * without Robolectric.
 */
package com.eldatia.ymzl.app.units.news.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.net.liantigou.pdu.Pdu;

import org.junit.Test;

public class NewsViewModelTest {

    @Test
    public void loadReadsTitleAndCategoriesAndBecomesTheInstance() {
        // Holds only if nothing earlier in the same JVM has already loaded a model.
        assertNull(NewsViewModel.getInstance());
        Pdu.dp.load("{'u':{'news':{'topbar':{'title':'Exam news'}}},'p':{'news_tag':[{'name':'Policy','id':'7'}]}}");
        NewsViewModel model = new NewsViewModel();
        model.load();

        assertSame(model, NewsViewModel.getInstance());
        assertEquals("Exam news", model.title);
        assertEquals("Policy", model.categories.get(0).name);
        assertEquals("7", model.categories.get(0).id);
    }
}
