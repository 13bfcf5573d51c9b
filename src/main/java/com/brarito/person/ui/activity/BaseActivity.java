/*
 * Shared base for the app's screens. onCreate runs a fixed setup sequence: it registers with
 * AppManager and RxBus, inflates getLayout(), binds views with ButterKnife and wires the optional
 * title-bar back button, then calls initInject() and attaches the presenter before initData().
 * onDestroy undoes that work: it disposes the collected Rx subscriptions, unbinds views, detaches
 * the presenter and unregisters from RxBus. The class also provides a spinner dialog for the
 * BaseView calls and an optional press-back-twice-to-exit mode. It tracks whether state has been
 * saved, and on Android 8.0 it uses reflection to handle requested orientation for translucent or
 * floating windows.
 */
package com.brarito.person.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.dragger.component.ActivityComponent;
import com.brarito.person.dragger.component.DaggerActivityComponent;
import com.brarito.person.dragger.module.ActivityModule;
import com.brarito.person.service.AppManager;
import com.brarito.person.service.BaseView;
import com.brarito.person.service.persenter.BasePresenter;
import com.brarito.person.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * T is the presenter type. The field is filled only if a subclass injects it in initInject;
     * otherwise it stays null, and attaching and detaching are skipped.
     */
    @Inject
    public T mPresenter;
    private Unbinder mUnBinder;
    private KProgressHUD loading;
    /**
     * When true, onKeyDown turns the back key into a press-twice-to-exit gesture; set through
     * setExit.
     */
    private boolean isExit = false;
    protected Activity mActivity;
    protected BaseQuickAdapter baseQuickAdapter;
    /**
     * Applied to the spinner on every showWaiteDialog call, so setCancelLoading only affects
     * dialogs shown after it.
     */
    private boolean isCancelLoading = true;

    /**
     * 获取布局文件Id
     *
     * @return layout Id
     */
    public abstract int getLayout();

    /**
     * 初始化Dagger
     */
    public abstract void initInject();


    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API 26 exactly, not 26 and later. A translucent or floating window has its
        // orientation cleared before super.onCreate, because that platform release rejects a fixed
        // orientation for such windows during creation.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        //初始化初始信息
        init();
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayout());
        // Registered before initData, so RxBus events can reach this screen from creation until
        // onDestroy unregisters it.
        RxBus.get().register(this);
        // Must follow setContentView, because binding looks up views in the inflated layout; the
        // Unbinder is released in onDestroy.
        mUnBinder = ButterKnife.bind(this);
        mActivity = this;
        //初始化属性信息
        loading = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        initBaseView();
        // Must run before the null check below, so a subclass that injects here has its presenter
        // attached before initData uses it.
        initInject();
        if (mPresenter != null) mPresenter.attachView(this);
        // Runs last, when views, title bar, spinner and presenter are all ready.
        initData();
    }

    /**
     * Empty hook called right after super.onCreate and before setContentView, so a subclass cannot
     * touch views or the presenter here yet.
     */
    protected void init() {

    }
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, later orientation requests from a translucent or floating screen are dropped,
        // which keeps the orientation cleared in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    /**
     * Gets the internal Window styleable array by reflection, resolves it against this activity's
     * theme and passes it to the non-public static ActivityInfo.isTranslucentOrFloating. Any
     * reflection or cast failure is printed and yields false, so the orientation handling is
     * skipped.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            int [] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);

            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null,ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Writes -1 (unspecified orientation) into the Activity's private mActivityInfo by reflection.
     * If the field cannot be reached it returns false and the declared orientation stays.
     */
    private boolean fixOrientation(){
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Holds Rx subscriptions tied to this screen's lifetime until onDestroy disposes them.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * After onDestroy has disposed the container, RxJava disposes anything added here at once
     * instead of keeping it.
     */
    public void subscribe(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Disposes every held subscription; the isDisposed check makes later calls do nothing.
     */
    public void unsubscribe() {
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables.clear();
        }
    }

    /**
     * Answers without asking the platform. It returns false for READ_PHONE_STATE, so no rationale
     * is shown for it, and true for every other permission, whatever that permission's grant
     * state.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        if (TextUtils.equals(permission, Manifest.permission.READ_PHONE_STATE)) {
            return false;
        }
        return true;
    }

    public void setCancelLoading(boolean cancelLoading) {
        isCancelLoading = cancelLoading;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStateEnable = true;
    }
    protected View tvBack;
    protected TextView tvTitle;
    /**
     * Both title views are optional. Without title_back, no back listener is set and hideBack does
     * nothing. Without tv_title, tvTitle stays null, so any subclass that sets the title needs
     * that view in its layout.
     */
    private void initBaseView(){
        tvBack = findViewById(R.id.title_back);
        if(tvBack != null){
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        tvTitle = (TextView)findViewById(R.id.tv_title);
    }
    protected void hideBack(){
        if(tvBack != null){
            tvBack.setVisibility(View.GONE);
        }
    }
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example with isExit true: a press at t ms shows the toast and records t. A second press
        // at t+1500 falls within 2000 ms and finishes the screen; a press at t+2500 shows the
        // toast again and restarts the window. Both cases consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && isExit) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.show("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }


    public void clickView(final TextView view){
        RxTextView.textChangeEvents(view).subscribe();
    }

    /**
     * Finds the RecyclerView by id and gives it a vertical LinearLayoutManager and a 10-pixel
     * spacing decoration. Each call adds another decoration, so calling it twice on the same view
     * doubles the gaps.
     */
    public RecyclerView recyclerViewlistener(Context context,int resId){
        RecyclerView recyclerView = (RecyclerView)findViewById(resId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        return recyclerView;
    }

    /**
     * Spacing in pixels: every item gets mSpace below it, and only adapter position 0 also gets
     * mSpace above. With spacing 10, a list has 10 px above the first row and 10 px after each
     * row.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }
    }

    /**
     * 显示toast消息
     *
     * @param msg
     */
    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }


    protected boolean checkFragmentExists(String tag){
        return getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Override
    public void showWaiteDialog() {
        loading.setCancellable(isCancelLoading);
        loading.show();
    }

    @Override
    public void closeWaiteDialog() {
        // Exceptions from dismissing are printed rather than thrown.
        try {
            loading.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default does nothing; a subclass must override it for a login redirect to have any effect.
     */
    @Override
    public void toLogin() {
    }


    @Override
    public void needUpdate() {

    }
    @Override
    protected void onResume() {
        mStateEnable = true;
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    /**
     * True from onStart or onResume until onSaveInstanceState or onStop. Callers can check
     * isStateEnable before work that must not run after state is saved, such as fragment commits.
     */
    private boolean mStateEnable;

    public boolean isStateEnable() {
        return mStateEnable;
    }

    @Override
    protected void onStop() {
        mStateEnable = false;
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 自定义错误信息
     *
     * @param code
     * @param msg
     * @return true 自定义错误，不走父类逻辑，false ，走父类默认逻辑
     */
    @Override
    public boolean customerError(int code, String msg, Object o) {
        return false;
    }

    /**
     * Builds a new component on every call from the application component and this activity's
     * module; a subclass's initInject can use it to fill mPresenter.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(WCApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown reverses onCreate. mUnBinder is checked because it is null if onCreate stopped
        // before binding, and detaching is skipped when no presenter was injected.
        super.onDestroy();
        unsubscribe();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null) mPresenter.detachView();
        RxBus.get().unregister(this);
    }


}
