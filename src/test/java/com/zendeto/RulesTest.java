/*
 * Tests of the shared pieces the screens rely on, run directly instead of through a screen: how
 * JsonCallback sorts reply codes, IsNull, the AESUtils round trip and its failures, and
 * CommonRecyclerAdapter's rows, empty view and clicks. post builds a BaseParams from key/value
 * pairs, sends its encrypted form through OkUtil and settles, and Outcome records which callback
 * ran. rows measures and lays out a RecyclerView that has no window, then reads back the row
 * texts.
 */
package com.zendeto;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.zendeto.adapter.recycleradapter.CommonRecyclerAdapter;
import com.zendeto.adapter.recycleradapter.RecyclerViewHolder;
import com.zendeto.base.BaseParams;
import com.zendeto.bean.PersonBean;
import com.zendeto.net.OkUtil;
import com.zendeto.net.ResponseBean;
import com.zendeto.net.callbck.JsonCallback;
import com.zendeto.net.callbck.NetException;
import com.zendeto.util.AESUtils;
import com.zendeto.util.IsNull;
import com.zendeto.util.RecyclerEmptyView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, where a fault would not show in a job test. */
public class RulesTest extends AppTest {

    /** What the app's JsonCallback handed on: the reply on success, the failure otherwise. */
    private static class Outcome extends JsonCallback<ResponseBean<String>> {
        /**
         * Set by onSuccess only; stays null when the reply became an error.
         */
        ResponseBean<String> body;
        Throwable error;

        @Override
        public void onSuccess(Response<ResponseBean<String>> response) {
            body = response.body();
        }

        @Override
        public void onError(Response<ResponseBean<String>> response) {
            // super.onError runs first so the app's own error handling still happens; the toast
            // checked after the wrong password comes from there.
            super.onError(response);
            error = response.getException();
        }
    }

    private static Outcome post(String path, String... keyValue) {
        BaseParams params = new BaseParams();
        // Arguments are read in pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // keyValue[i + 1].
        for (int i = 0; i < keyValue.length; i += 2) {
            params.put(keyValue[i], keyValue[i + 1]);
        }
        Outcome outcome = new Outcome();
        OkUtil.postJsonRequest("https://api.example" + path, params.toEncryptString(), outcome);
        // settle comes before the return so the callback has run and the fields are filled when
        // the caller reads them.
        settle();
        return outcome;
    }

    @Test
    public void replyCodesReachSuccessOrBecomeErrorsWithServerMessage() {
        Outcome ok = post("/register/signIn/assPasSign", "username", PHONE, "password", PASSWORD);
        assertEquals(200, ok.body.getCode());
        // data is AES text of the payload, so it must be decrypted before the token key can be
        // seen.
        assertTrue(AESUtils.decrypt(ok.body.getData()).contains("\"token\""));

        // signed in elsewhere: 205; cancelled account: 305 — both are answers, not errors
        Outcome other = post("/register/signIn/requestSend", "phone", PHONE);
        // Codes 205 and 305 must arrive through onSuccess with the code intact, leaving the caller
        // to tell them apart from 200.
        assertNull(other.error);
        assertEquals(205, other.body.getCode());
        Outcome cancelled = post("/register/signIn/requestSend", "phone", "13700000000");
        assertNull(cancelled.error);
        assertEquals(305, cancelled.body.getCode());

        Outcome wrong = post("/register/signIn/assPasSign", "username", PHONE, "password", "000000");
        // A 400 reply must never reach onSuccess: body stays null, and the failure is a
        // NetException whose server message is what the toast shows.
        assertNull(wrong.body);
        assertTrue(wrong.error instanceof NetException);
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void isNotEmptyIsTrueWhenPresent() {
        assertTrue(IsNull.isNotEmpty("13800000000"));
        assertFalse(IsNull.isNotEmpty(""));
        assertFalse(IsNull.isNotEmpty(null));
        assertFalse(IsNull.isNotEmpty(new ArrayList<String>()));
        assertTrue(IsNull.isNotEmpty(Collections.singletonList("a")));
        // A bean with no fields set still counts as present; only null, an empty string and an
        // empty collection count as empty here.
        assertTrue(IsNull.isNotEmpty(new PersonBean()));
    }

    @Test
    public void aesRoundTripWithFetchedKeyAndEmptyOnGarbage() {
        // The text holds non-ASCII characters, so the round trip also checks that UTF-8 survives.
        String plain = "{\"cityName\":\"北京\",\"pageIndex\":1}";
        String cipher = AESUtils.encrypt(plain);
        assertNotEquals(plain, cipher);
        // One line of Base64 matters because the backend decodes with java.util.Base64's basic
        // decoder, which refuses a line break.
        assertFalse(cipher.contains("\n"));
        assertEquals(plain, AESUtils.decrypt(cipher));
        // Each bad input must give "" rather than null or an exception, so callers can treat a
        // failed decrypt as an empty reply.
        assertEquals("", AESUtils.decrypt("not-a-ciphertext!"));
        assertEquals("", AESUtils.decrypt("AAAAAAAAAAAAAAAAAAAA")); // 15 bytes: no whole AES block
        assertEquals("", AESUtils.decrypt(null));
        assertEquals("", AESUtils.decrypt(""));
    }

    private static List<String> rows(RecyclerView rv) {
        // The RecyclerView has no window, so it makes no child views until it is measured and laid
        // out; 1080 by 1920 is tall enough for every row used here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The row layout's root is the tv_city TextView itself, so any other child is taken to
            // be the empty view's row.
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : "<empty>");
        }
        return rows;
    }

    @Test
    public void quickAdapterShowsDataEmptyViewAndClicks() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>() {
            @Override
            protected void onBind(RecyclerViewHolder holder, int position, String item) {
                holder.setText(R.id.tv_city, item);
            }

            @Override
            public int setLayoutId(int viewType) {
                return R.layout.item_city_item;
            }
        };
        // An array, because the lambda can only write through an effectively final local.
        final Object[] clicked = new Object[2];
        adapter.setOnItemClickListener((a, view, position, item) -> {
            clicked[0] = position;
            clicked[1] = item;
        });
        rv.setAdapter(adapter);
        assertEquals(0, rows(rv).size()); // no data, no empty view: nothing

        RecyclerEmptyView empty = new RecyclerEmptyView(rv.getContext());
        // Set before any data, yet it must stay hidden while the list has rows.
        adapter.setEmptyView(empty);
        adapter.setNewData(Arrays.asList("北京", "上海"));
        assertEquals(Arrays.asList("北京", "上海"), rows(rv));
        // This finds a holder only because rows() has just laid the list out.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, clicked[0]);
        assertEquals("上海", clicked[1]);

        // addData must append after the existing rows instead of replacing them.
        adapter.addData(Collections.singletonList("广州"));
        assertEquals(Arrays.asList("北京", "上海", "广州"), rows(rv));

        adapter.setNewData(new ArrayList<>());
        assertEquals(Collections.singletonList("<empty>"), rows(rv));
        // The empty view is not the row itself but sits inside the row's container, which is the
        // list's only child.
        assertSame(rv.getChildAt(0), empty.getParent());

        // null must show the empty view just like an empty list, and addData afterwards must still
        // give one row.
        adapter.setNewData(null);
        assertEquals(Collections.singletonList("<empty>"), rows(rv));
        assertSame(rv.getChildAt(0), empty.getParent());
        adapter.addData(Collections.singletonList("深圳"));
        assertEquals(Collections.singletonList("深圳"), rows(rv));
    }
}
