/*
 * Lets a signed-in talent record piece-count output for one scheduled shift and submit it after a
 * required signature step. Units implied by the shift's salary form a protected base list. The add
 * button fetches the customer's units until a non-empty list is cached, then opens a selection
 * dialog; the dialog's result is merged into the checked list that the adapter shows. Submitting
 * runs a chain of presenter callbacks: system time, then sign status, then a direct submit, a
 * contract signing, or a permission request that opens the signing screen. The signing screen
 * answers through RxBus events, and an uploaded signature arrives in uploadSuccess, which calls
 * submit to serialize the rows and send them.
 */
package com.brarito.person.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.UpdateOutPutControl;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.LocalPriceUnitObj;
import com.brarito.person.service.entity.LocalTaskPrice;
import com.brarito.person.service.entity.LocalUnitObjList;
import com.brarito.person.service.entity.OutPutUpdate;
import com.brarito.person.service.entity.SignContractRequest;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.persenter.UpdateOutPutPresenter;
import com.brarito.person.ui.activity.PunchFailedActivity;
import com.brarito.person.ui.activity.TalentSignActivity;
import com.brarito.person.ui.adapter.UpdateAttAdapter;
import com.brarito.person.util.ActivityUtils;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class UpdateOutPutFragment extends BaseFragment<UpdateOutPutPresenter> implements UpdateOutPutControl.View {

    /**
     * Signature image URL sent as the start sign in submit; it is set from the stored profile,
     * from setSignPicUrl or from an upload result.
     */
    String signUrl;
    /**
     * Last status from querySignSuccess; onPermissionsGranted reads it to set the sing_contract
     * flag, which is true only for status "2".
     */
    String signStatus;
    /**
     * Signature path from the latest RxBus event; it is passed to the signing screen and uploaded.
     */
    String signPath;
    /**
     * Shift detail read from the "object" argument; nearly every step reads it, so it must be
     * present before initData runs.
     */
    TalentCalenderDetail talentCalenderDetail;
    UpdateAttAdapter updateAttAdapter;
    /**
     * Rows derived from the salary in initView; the dialog callback filters these out of both
     * sides of its diff, so it never adds or drops them.
     */
    private ArrayList<LocalPriceUnitObj> protect = new ArrayList<>();

    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.f_v)
    RecyclerView rvUnit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.tv_title_bottom)
    TextView tvTitleBottom;
    @BindView(R.id.fl_submit)
    FrameLayout flSubmit;
    String selectedTime;
    /**
     * Cached units for the customer; while this is null or empty, the add button fetches again
     * instead of opening the dialog.
     */
    private ArrayList<LocalPriceUnit> alllist;
    /**
     * Rows currently selected; initView replaces it with a copy of protect, and the dialog
     * callback then edits it in place.
     */
    private List<LocalPriceUnitObj> checked = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_out_put;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // The fragment must be given a bundle holding a TalentCalenderDetail under "object".
        talentCalenderDetail = (TalentCalenderDetail) args.getSerializable("object");
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {

        // initView must run first because initClick's submit listener reads updateAttAdapter,
        // which initView creates.
        initView();
        initClick();
    }

    private void initClick() {
        flSubmit.setOnClickListener(v -> {
            if (AppUtils.onClick()) {
                return;
            }
            // Every row, protected or added, needs a count before anything is sent; the first
            // empty one names its unit in the toast and stops the submit.
            List<LocalPriceUnitObj> data = updateAttAdapter.getData();
            if (data != null) {
                for (LocalPriceUnitObj localPriceUnitObj : data) {
                    if (TextUtils.isEmpty(localPriceUnitObj.getCount())) {
                        ToastUtils.show(String.format("%s不能为空", localPriceUnitObj.getUnit().getDicName()));
                        return;
                    }
                }
            }

            // Starts the submit chain; the server time comes back in systemTime.
            mPresenter.getSystemTime();
        });
        RxViewUtils.click(tvAdd, o -> {
            // Units are fetched lazily: pieceUnits caches them and opens the dialog, so later
            // clicks go straight to showDialog.
            if (alllist == null || alllist.isEmpty()) {
                mPresenter.getPieceUnits(talentCalenderDetail.getCustomerId());
                return;
            }
            showDialog();
        });
        RxViewUtils.click(imgBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getActivity().onBackPressed();
            }
        });
    }

    private void initView() {
        // Both titles join the scheduling name with the date with its hyphens removed: on one line
        // at the top, and split over two lines at the bottom.
        tvTitleTop.setText(talentCalenderDetail.getSchedulingName() + " " + talentCalenderDetail.getSchedulingDate().replaceAll("-", ""));
        tvTitleBottom.setText(talentCalenderDetail.getSchedulingName() + "\n" + talentCalenderDetail.getSchedulingDate().replaceAll("-", ""));
        tvTag.setText(talentCalenderDetail.getIndustryName());
        updateAttAdapter = new UpdateAttAdapter();
        // Removes the tapped row from the adapter's own list and redraws the whole list.
        updateAttAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LocalPriceUnitObj item = (LocalPriceUnitObj) adapter.getData().get(position);
            checked.remove(item.getUnit());
            adapter.getData().remove(item);
            adapter.notifyDataSetChanged();
        });
        updateAttAdapter.setProtect(protect);
        String salary = talentCalenderDetail.getSalary();
        if (TextUtils.isEmpty(salary)) {
            ToastUtils.show("未发现薪资信息");
            // Leaving early means the adapter is never attached and checked stays an empty list.
            return;
        }
        // The task price is matched from the salary string, the settlement type and the logged-in
        // talent's sex; a null result leaves protect empty.
        LocalTaskPrice localTaskPrice = EntityStringUtils.mateTaskPrice(salary, talentCalenderDetail.getSettlementType(), LoginUserManager.getInstance().getLoginUser().getTalent().getSex());
        recyclerViewlistener(rvUnit);
        rvUnit.setAdapter(updateAttAdapter);

        // A piece unit, when present, becomes the only protected row; otherwise there is one
        // protected row per unit price entry. Each row carries only its unit and no count yet.
        if (localTaskPrice != null) {
            if (localTaskPrice.getPieceUnit() != null) {
                LocalPriceUnitObj localPriceUnitObj = new LocalPriceUnitObj();
                localPriceUnitObj.setUnit(localTaskPrice.getPieceUnit());
                protect.add(localPriceUnitObj);
            } else if (localTaskPrice.getUnitPrice() != null && !localTaskPrice.getUnitPrice().isEmpty()) {
                for (LocalPriceUnitObj unitPrice : localTaskPrice.getUnitPrice()) {
                    LocalPriceUnitObj localPriceUnitObj = new LocalPriceUnitObj();
                    localPriceUnitObj.setUnit(unitPrice.getUnit());
                    protect.add(localPriceUnitObj);
                }
            }
        }

        // checked starts as a copy, so later edits to it leave protect intact; this same list
        // object is handed to the adapter.
        checked = new ArrayList<>(protect);
        updateAttAdapter.setNewData(checked);

        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The compact top title appears only after scrolling past 70dp, converted to
                // pixels for the current screen.
                tvTitleTop.setVisibility(scrollY > UIUtil.dip2px(getActivity(), 70) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void systemTime(long now) {

        // The formatted time gets a ":00" seconds suffix; the next step asks for the sign status
        // of the shift's customer.
        selectedTime = DateUtils.getPreHalfNow(now) + ":00";
        tvDate.setText(selectedTime);
        mPresenter.querySignStatus(talentCalenderDetail.getCustomerId());
    }

    @Override
    public void outPutFailed(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("att_type", "3");
        bundle.putInt("type", 0);
        bundle.putString("message", message);
        // Shows the message on the failure screen, then finishes the host activity.
        ActivityUtils.switchTo(WCApplication.getInstance(), PunchFailedActivity.class, bundle);
        getActivity().finish();
    }

    @Override
    public void pieceUnits(ArrayList<LocalPriceUnit> alllist) {
        this.alllist = alllist;
        showDialog();
    }

    private void showDialog() {
        // The dialog receives plain units: the full cached list, the currently checked units and
        // the protected ones.
        ArrayList<LocalPriceUnit> checkedLocalPriceUnit = new ArrayList<>();
        if (checked != null && !checked.isEmpty()) {
            for (LocalPriceUnitObj localPriceUnitObj : checked) {
                checkedLocalPriceUnit.add(localPriceUnitObj.getUnit());
            }
        }
        ArrayList<LocalPriceUnit> protectLocalPriceUnit = new ArrayList<>();
        if (protect != null && !protect.isEmpty()) {
            for (LocalPriceUnitObj localPriceUnitObj : protect) {
                protectLocalPriceUnit.add(localPriceUnitObj.getUnit());
            }
        }

        SelectPriceUnitDialogFragment taskDialogFragment = SelectPriceUnitDialogFragment.newInstance(alllist, checkedLocalPriceUnit, protectLocalPriceUnit);

        taskDialogFragment.setOnCheckItem(new SelectPriceUnitDialogFragment.OnCheckItem() {
            @Override
            public void onCheck(ArrayList<LocalPriceUnit> list) {

                // Converts the dialog result into rows and leaves out protected ones. This and the
                // removeAll calls below match rows with LocalPriceUnitObj.equals, so a fresh row
                // matches an existing one only if that equality looks past object identity.
                List<LocalPriceUnitObj> checkListObj = new ArrayList<>();

                //转为LocalUnitObj
                for (LocalPriceUnit localPriceUnit : list) {
                    LocalPriceUnitObj localPriceUnitObj = new LocalPriceUnitObj();
                    localPriceUnitObj.setUnit(localPriceUnit);
                    if (!protect.contains(localPriceUnitObj)) {
                        checkListObj.add(localPriceUnitObj);
                    }
                }

                //增加的
                List<LocalPriceUnitObj> add = new ArrayList<>(checkListObj);
                //list 原先数据----------除保护数据以外的
                ArrayList<LocalPriceUnitObj> updateAttAdapterData = new ArrayList<>(updateAttAdapter.getData());
                // Protected rows are dropped from the current rows before diffing, so they can
                // never end up in the removed set.
                updateAttAdapterData.removeAll(protect);
                //增加的减去当前的
                add.removeAll(updateAttAdapterData);
                //差集,除保护数据外，哪些是取消的
                //list 原先数据----------除保护数据以外的
                ArrayList<LocalPriceUnitObj> updateAttAdapterData1 = new ArrayList<>(updateAttAdapter.getData());
                updateAttAdapterData1.removeAll(protect);
                //差集
                updateAttAdapterData1.removeAll(new ArrayList<>(checkListObj));
                //移除的
                //checked 移除差集就行了
                checked.removeAll(updateAttAdapterData1);
                //加上新加的
                for (LocalPriceUnitObj o : add) {
                    // New rows are appended without counts; kept rows stay in their order and keep
                    // any counts already entered.
                    checked.add(o);
                }
                //刷新数据
                updateAttAdapter.notifyDataSetChanged();
            }
        });
        taskDialogFragment.show(getFragmentManager(), "SelectPriceUnitDialogFragment");
    }

    @Override
    public void outPutSuccess() {
        ToastUtils.show("添加产量成功");
        mActivity.finish();
    }

    @Override
    public void uploadSuccess(String path) {
        this.signUrl = path;
        // The upload's URL becomes the start sign and the output is submitted right away.
        submit();
    }

    @Override
    public void setSignPicUrl(String url) {
        // Only stores the URL; it does not submit.
        this.signUrl = url;
    }

    @Override
    public void querySignSuccess(String status) {
        this.signStatus = status;
        String signUrl = LoginUserManager.getInstance().getLoginUser().getTalent().getSignUrl();
        // "0" submits directly when the profile already has a signature URL, and otherwise goes to
        // signing through the permission request. "1" reuses the stored URL and signs the contract
        // with only the customer id, then submits in singContractSuccess. "2" always goes to
        // signing. Any other status does nothing.
        switch (status) {
            case "0":
                if (TextUtils.isEmpty(signUrl)) {
                    PermissionUtils.request(this, PermissionUtils.REQUEST_RW_EXTERNAL);
                } else {
                    this.signUrl = signUrl;
                    submit();
                }
                break;
            case "1":
                this.signUrl = signUrl;
                mPresenter.singContract(new SignContractRequest(talentCalenderDetail.getCustomerId(), null, null));
                break;
            case "2":
                PermissionUtils.request(this, PermissionUtils.REQUEST_RW_EXTERNAL);
                break;
        }
    }

    @Override
    public void singContractSuccess() {
        submit();
    }

    /**
     * Reads signUrl and the adapter rows as they are at call time, so every path that reaches here
     * must set signUrl first.
     */
    private void submit() {
        OutPutUpdate outPutUpdate = new OutPutUpdate();
        outPutUpdate.setSchedulingId(talentCalenderDetail.getSchedulingId());
        outPutUpdate.setIndustry(talentCalenderDetail.getIndustry());
        outPutUpdate.setIndustryName(talentCalenderDetail.getIndustryName());
        outPutUpdate.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        outPutUpdate.setStartSign(signUrl);
        updateAttAdapter.getData();
        LocalUnitObjList localUnitObjList = new LocalUnitObjList();
        localUnitObjList.setUnitObjList(updateAttAdapter.getData());
        // All rows, protected and added, are sent as one JSON string of a LocalUnitObjList in
        // pieceSize.
        outPutUpdate.setPieceSize(new Gson().toJson(localUnitObjList));
        mPresenter.updateOutPut(outPutUpdate);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Does nothing unless every permission for the request was granted.
        if (!PermissionUtils.checkAllGranted(requestCode, perms)) {
            return;
        }
        switch (requestCode) {
            case PermissionUtils.REQUEST_RW_EXTERNAL:
                Bundle bundle = new Bundle();
                // signPath may still be null on the first visit; sing_contract is true only when
                // the last status was "2".
                bundle.putString("path", signPath);
                bundle.putBoolean("sing_contract", "2".equals(signStatus));
                ActivityUtils.switchTo(WCApplication.getInstance(), TalentSignActivity.class, bundle);
                break;
        }
    }

    /**
     * Receives the signature from the signing screen on the main thread; the upload result
     * continues in uploadSuccess.
     */
    @Subscribe(tags = {@Tag("sign_success")}, thread = EventThread.MAIN_THREAD)
    public void attRepulse(String path) {
        this.signPath = path;
        // An empty path only shows the please-sign toast, and the submit chain stops there.
        if (!TextUtils.isEmpty(signPath)) {
            showWaiteDialog();
            mPresenter.uploadSign(signPath);
        } else {
            ToastUtils.show("请签名");
        }
    }

    /**
     * Works like attRepulse for the contract path; the shift's customer id is set on the request
     * before the combined upload.
     */
    @Subscribe(tags = {@Tag("sign_contract")}, thread = EventThread.MAIN_THREAD)
    public void singContract(SignContractRequest singContractRequest) {
        this.signPath = singContractRequest.getSignUrl();
        if (!TextUtils.isEmpty(signPath)) {
            showWaiteDialog();
            singContractRequest.setCustomerId(talentCalenderDetail.getCustomerId());
            mPresenter.uploadSignAndContract(singContractRequest);
        } else {
            ToastUtils.show("请签名");
        }
    }
}
