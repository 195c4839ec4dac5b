/*
 * Checks BaseMapAdapter with a RecyclerView that is built by hand and never attached to a window.
 * The rows are read after a forced measure and layout. setNewData takes a map together with a list
 * of keys, and the rows must follow the order of the keys. addData must then update a known key in
 * place and append a new one.
 */
package com.jalvanor.basemodule;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanor.ai.AppTest;
import com.jalvanor.ai.R;
import com.jalvanor.ai.databinding.ItemSqlTableBinding;
import com.jalvanor.basemodule.component.viewGroup.baseAdapter.BaseMapAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

/** The map adapter's rows: one per key, in the keys' order, and a key added again keeps its row. */
@RunWith(RobolectricTestRunner.class)
public class BaseMapAdapterTest {

    /** Lays the list out and gives the texts of its rows, top to bottom. */
    private static String shown(RecyclerView list) {
        // Exact specs of 1080 by 4000 let the list lay out every row without a window; the layout
        // call is what creates the child views that texts reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return AppTest.texts(list);
    }

    @Test
    public void rowsFollowTheKeysAndAKnownKeyAddedAgainKeepsItsRow() {
        // The anonymous subclass only copies each item into the name view, so the text of each row
        // is the value stored for its key.
        BaseMapAdapter<String, ItemSqlTableBinding> adapter =
                new BaseMapAdapter<String, ItemSqlTableBinding>(null, R.layout.item_sql_table, null) {
                    @Override
                    public void bindItem(ItemSqlTableBinding binding, String item) {
                        binding.name.setText(item);
                    }
                };
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Without an item animator, changed rows are not kept as extra children while an animation
        // runs, so the texts hold only current rows.
        list.setItemAnimator(null);
        list.setAdapter(adapter);

        HashMap<String, String> items = new HashMap<>();
        items.put("a", "A");
        items.put("b", "B");
        items.put("c", "C");
        // Only "c" and "a" are listed, in that order, so "B" is stored but not shown.
        adapter.setNewData(items, Arrays.asList("c", "a"));
        assertEquals("C\nA\n", shown(list));

        HashMap<String, String> more = new HashMap<>();
        more.put("a", "A2");
        more.put("d", "D");
        // "a" is already known, so its row is updated in place to A2, while the new key "d" adds a
        // row at the end.
        adapter.addData(more);
        assertEquals("C\nA2\nD\n", shown(list));
    }
}
