package com.belretra.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * e签页面的基类：onCreate 里依次 setNoTitle -> setContentView(layoutId()) -> initView -> initData -> start。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口特性必须在 setContentView 之前设置
        setNoTitle();
        setContentView(layoutId());
        initView();
        initData();
        start();
    }

    /**
     * 设置无标题栏
     */
    public abstract void setNoTitle();

    /**
     * 获取布局文件Id
     */
    public abstract int layoutId();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 页面准备好之后开始业务
     */
    public abstract void start();
}
