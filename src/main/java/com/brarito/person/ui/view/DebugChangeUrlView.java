/*
 * Lets the user switch the API base URL at runtime with a radio group inflated from
 * view_change_url. Every constructor calls init, which binds radioGroup and hooks its
 * checked-change listener, so the public methods can be used right after construction. A checked
 * change from a tap, checkProduct or checkTest runs changeUrl. changeUrl maps the checked id to a
 * URL and applies it only when it differs from the one stored in LoginUserManager.
 */
package com.brarito.person.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarito.person.R;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.http.RetrofitHelper;
import com.brarito.person.service.LoginUserManager;

public class DebugChangeUrlView extends LinearLayout {
    @BindView(R.id.rg_layout)
    RadioGroup radioGroup;

    private void init (Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_change_url, this);
        ButterKnife.bind(this, view);
        // The listener ignores checkedId and reads the group again in changeUrl, so taps and
        // programmatic checks resolve the URL the same way.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                changeUrl();
            }
        });
    }

    public void checkProduct() {
        radioGroup.check(R.id.rb_product);
    }

    public void checkTest() {
        radioGroup.check(R.id.rb_120);
    }

    public void changeUrl() {
        int id = radioGroup.getCheckedRadioButtonId();
        String url = "https://test.api.service.example/";
        switch (id) {
            case R.id.rb_product:
                url = "https://www.service.example/";
                break;
            // rb_120, no selection (-1) and any unknown id all fall through to this default URL.
            case R.id.rb_120:
            default:
                url = "https://test.api.service.example/";
                break;
        }
        // Skipping an unchanged URL avoids rebuilding the HTTP layer; a null stored URL never
        // equals the chosen one, so the first change is applied.
        if(!TextUtils.equals(LoginUserManager.getInstance().getUrl(), url)) {
            RetrofitHelper.changeApiBaseUrl(url);
            LoginUserManager.getInstance().saveUrl(url);
            HttpRequestManager.getInstance().createNew();
        }
    }

    public DebugChangeUrlView(Context context) {
        super(context);
        init(context);
    }

    public DebugChangeUrlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DebugChangeUrlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
