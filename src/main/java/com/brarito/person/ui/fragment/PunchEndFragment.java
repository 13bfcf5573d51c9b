/*
 * Ends a shift punch: the screen lists piece-work units the worker can report counts for and sends
 * them with the sign-out. initData seeds protect with units from the task's salary terms, copies
 * it into checked, passes checked to the adapter, and wires the add and submit buttons. Adding
 * units loads the customer's full unit list once through the presenter, caches it in alllist, and
 * opens a picker in which protected units stay frozen. Submit runs several guards and an earliest
 * sign-out check, then asks for coarse location permission; endPunch packs the adapter's rows into
 * a Punch as JSON for the presenter.
 */
package com.brarito.person.ui.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.brarito.person.R;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.entity.LocalPriceUnit;
import com.brarito.person.service.entity.LocalPriceUnitObj;
import com.brarito.person.service.entity.LocalTaskPrice;
import com.brarito.person.service.entity.LocalUnitObjList;
import com.brarito.person.service.entity.Punch;
import com.brarito.person.ui.adapter.UpdateAttAdapter;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;
import com.brarito.person.util.EnvUtils;
import com.brarito.person.util.PermissionUtils;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PunchEndFragment extends PunchBaseFragment {

    @BindView(R.id.f_v)
    RecyclerView rvUnit;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    UpdateAttAdapter updateAttAdapter;
    /**
     * Units currently shown; starts as a copy of protect and is passed to the adapter with
     * setNewData.
     */
    private List<LocalPriceUnitObj> checked;
    /**
     * Units taken from the task price; they are shown from the start and passed to the picker as
     * frozen.
     */
    private ArrayList<LocalPriceUnitObj> protect = new ArrayList<>();
    /**
     * Full unit list for the customer, null until pieceUnits delivers it; once filled, later taps
     * on tvAdd reuse it without another request.
     */
    private ArrayList<LocalPriceUnit> alllist;

    /**
     * Runs on the main thread whenever the bus posts the face_check_success tag; the payload is
     * ignored and the base class continues the punch.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("face_check_success")
            }
    )
    public void facecheck(String str) {
        super.faceCheckSuccess();
    }

    @Override
    public void initData() {
        super.initData();
        updateAttAdapter = new UpdateAttAdapter();
        // Tapping a child view of a row removes that row from the adapter data and redraws the
        // list.
        updateAttAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LocalPriceUnitObj obj = (LocalPriceUnitObj) adapter.getData().get(position);
            checked.remove(obj.getUnit());
            adapter.getData().remove(obj);
            adapter.notifyDataSetChanged();
        });
        updateAttAdapter.setProtect(protect);
        String salary = talentCalenderDetail.getSalary();
        // With no salary text the method stops here, before the adapter is attached or any click
        // handler is set, so tvAdd and flSubmit get no handlers.
        if (TextUtils.isEmpty(salary)){
            ToastUtils.show("未发现薪资信息");
            return;
        }
        LocalTaskPrice tp = EntityStringUtils.
                mateTaskPrice(salary, talentCalenderDetail.getSettlementType(),
                       LoginUserManager.getInstance().getLoginUser().getTalent().getSex());
        recyclerViewlistener(rvUnit);
        rvUnit.setAdapter(updateAttAdapter);
        // A piece unit on the task price wins and is the only protected unit; otherwise each entry
        // of the unit price list is copied with only its unit set, and a null or empty list
        // protects nothing.
        if (tp != null){
            if (tp.getPieceUnit() != null){
                LocalPriceUnitObj localPriceUnitObj = new LocalPriceUnitObj();
                localPriceUnitObj.setUnit(tp.getPieceUnit());
                protect.add(localPriceUnitObj);
            }else{
                if (tp.getUnitPrice() != null && !tp.getUnitPrice().isEmpty()){
                    for (LocalPriceUnitObj obj :tp.getUnitPrice()){
                        LocalPriceUnitObj localPriceUnitObj = new LocalPriceUnitObj();
                        localPriceUnitObj.setUnit(obj.getUnit());
                        protect.add(localPriceUnitObj);
                    }
                }

            }
        }
        // checked is a fresh list, so removing rows later leaves protect intact.
        checked = new ArrayList<>(protect);
        updateAttAdapter.setNewData(checked);
        RxViewUtils.click(tvAdd, o -> {
            // The unit list is fetched only when it is missing or empty; pieceUnits then opens the
            // dialog.
            if (alllist != null && !alllist.isEmpty())
                showDialog();
            else
                mPresenter.getPieceUnits(talentCalenderDetail.getCustomerId());

        });
        RxViewUtils.click(flSubmit, o -> {
            // When AppUtils.onClick() or checkHaveFictitiousLocationApp() reports true, the tap
            // ends here.
            if (AppUtils.onClick()){
                return;
            }
            if (checkHaveFictitiousLocationApp()){
                return;
            }
            // The task's punchDevice text must contain 1 for phone punching to go on.
            if (!talentCalenderDetail.getPunchDevice().contains("1")){
                ToastUtils.show("当前任务不支持手机签到");
                return;
            }
            // Blank counts are sent as 0, so every row carries a number in the JSON built by
            // endPunch.
            for (LocalPriceUnitObj item :updateAttAdapter.getData()){
                if (TextUtils.isEmpty(item.getCount())){
                    item.setCount("0");
                }
            }
            // For attType 2 with no chosen time the server time is requested instead, and the
            // remaining checks are skipped for this tap.
            if (attType == 2 && selectedTime == null){
                mPresenter.getSystemTime();
            }else{
                //判断时间
                if (!TextUtils.isEmpty(talentCalenderDetail.getCanEndWorkTimeSet())){
                    long numer;
                    // The earliest sign-out moment is the scheduling date plus canEndWorkTimeSet
                    // when canEndWorkType is 1, otherwise the day after; e.g. a set time of 02:00
                    // with any other type means 02:00 on the following day.
                    if (TextUtils.equals(String.valueOf(1), talentCalenderDetail.getCanEndWorkType())){
                        String date = talentCalenderDetail.getSchedulingDate();
                        numer = DateUtils.getNumer(date + " " + talentCalenderDetail.getCanEndWorkTimeSet());
                    }else{
                        String date = talentCalenderDetail.getSchedulingDate();
                        numer = DateUtils.getNumer(DateUtils.getOffsetDay(date, 1) + " "+talentCalenderDetail.getCanEndWorkTimeSet());
                    }
                    // A selectedTime not in yyyy-MM-dd HH:mm:ss form only logs the parse error and
                    // lets the punch go ahead.
                    try {
                        long end = DateUtils.stringToLong(selectedTime, "yyyy-MM-dd HH:mm:ss");
                        if (end < numer){
                            ToastUtils.show("还未到最早的签退时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Every path that passes the checks ends with the coarse location permission
                // request.
                PermissionUtils.request(this,PermissionUtils.REQUEST_COARSE_LOCATION);
            }
        });
    }

    @Override
    public void endPunch() {
        // Builds the punch from the schedule, the chosen time, the logged-in talent, this device's
        // sign and the ids of the existing record in this.punch; type is 2 because isStart is
        // false here.
        showWaiteDialog();
        Punch punch = new Punch();
        punch.setSchedulingId(talentCalenderDetail.getSchedulingId());
        punch.setType(isStart()?"1":"2");
        punch.setTime(selectedTime);
        punch.setIndustry(talentCalenderDetail.getIndustry());
        punch.setIndustryName(talentCalenderDetail.getIndustryName());
        punch.setTalentId(LoginUserManager.getInstance().getLoginUser().getTalentId());
        punch.setDeviceNo(EnvUtils.getPhoneSign());
        punch.setSchedulingEmployeeIdReceive(this.punch.getSchedulingEmployeeIdReceive());
        punch.setPunchId(this.punch.getPunchId());
        // Rows go out as a JSON LocalUnitObjList in pieceSize, counts included.
        if (updateAttAdapter.getData() != null){
            LocalUnitObjList localUnitObjList = new LocalUnitObjList();
            localUnitObjList.setUnitObjList(updateAttAdapter.getData());
            punch.setPieceSize(new Gson().toJson(localUnitObjList));
        }
        mPresenter.punch(punch);
    }

    @Override
    protected boolean isStart() {
        return false;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_punch_end;
    }

    @Override
    public void pieceUnits(ArrayList<LocalPriceUnit> alllist) {
        this.alllist = alllist;
        showDialog();
    }

    /**
     * Opens the unit picker with all units, the units now checked, and the protected ones as
     * frozen; the callback merges the picker's result into checked.
     */
    private void showDialog(){
        ArrayList<LocalPriceUnit> checkedlist = new ArrayList();
        if (checked != null && !checked.isEmpty()){
            for (LocalPriceUnitObj obj :checked){
                checkedlist.add(obj.getUnit());
            }
        }
        ArrayList<LocalPriceUnit> freezelist = new ArrayList();
        if (protect != null && !protect.isEmpty()){
            for (LocalPriceUnitObj obj :protect){
                freezelist.add(obj.getUnit());
            }
        }
        SelectPriceUnitDialogFragment fragment = SelectPriceUnitDialogFragment.newInstance(alllist,checkedlist,freezelist);
        fragment.setOnCheckItem(list -> {
            List<LocalPriceUnitObj> locallist = new ArrayList();
            for (LocalPriceUnit obj :list){
                LocalPriceUnitObj localPriceUnitObj = new LocalPriceUnitObj();
                localPriceUnitObj.setUnit(obj);
                // Protected units are left out, so the merge only touches rows outside protect.
                if (!this.protect.contains(localPriceUnitObj)){
                    locallist.add(localPriceUnitObj);
                }
            }
            // Set arithmetic on LocalPriceUnitObj equality: extra1 ends as newly picked units and
            // data as shown units that were unpicked; e.g. shown [P, A, B] with P protected and a
            // pick of [P, B, C] gives locallist [B, C], extra1 [C], data [A], so checked becomes
            // [P, B, C].
            List<LocalPriceUnitObj> extra1 = new ArrayList<>(locallist);
            List<LocalPriceUnitObj> data = new ArrayList<>(updateAttAdapter.getData());
            data.removeAll(protect);
            extra1.removeAll(data);
            data.removeAll(new ArrayList<>(locallist));
            checked.removeAll(data);
            for (LocalPriceUnitObj obj : extra1){
                checked.add(obj);
            }
            updateAttAdapter.notifyDataSetChanged();
        });
        fragment.show(getFragmentManager(),"SelectPriceUnitDialogFragment");
    }
}
