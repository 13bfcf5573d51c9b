/*
 * Shows a searchable bank list and returns the chosen bank to the caller. initData asks the
 * presenter for banks; the one-argument showListData displays them and appends them to allData.
 * Text typed in edtName is debounced, filtered against allData on an io thread and shown on the
 * main thread. Clicking an item posts it on RxBus under "bank_check", which BankCardAddFragment
 * receives, then closes the activity.
 */
package com.brarito.person.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.brarito.person.R;
import com.brarito.person.service.control.BankListControl;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.persenter.BankListPresenter;
import com.brarito.person.ui.adapter.BankListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BankListFragment extends BaseListFragment<BankListAdapter, BankListPresenter> implements BankListControl.View {
    @BindView(R.id.edt_name)
    EditText edtName;
    /**
     * The full list, used as the source for every filter pass. Filter results never write back to
     * it.
     */
    private List<DictionaryVO> allData = new ArrayList<>();
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The post happens before finish, so the subscriber gets the bank while this screen is
            // still open.
            RxBus.get().post("bank_check", (DictionaryVO) adapter.getData().get(position));
            getActivity().finish();
        }
    };

    @Override
    public void showListData(List data, boolean more) {

    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("银行列表");
        baseQuickAdapter.setOnItemClickListener(mOnItemClickListener);
        mPresenter.getBankList();
        // debounce passes text on only after 100 ms without a new change, so three letters typed
        // quickly produce one filter pass.
        RxTextView.textChanges(edtName)
                .debounce(100, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<String, List<DictionaryVO>>() {
                    @Override
                    public List<DictionaryVO> apply(String s) throws Exception {
                        return filterDatas(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DictionaryVO>>() {
                    @Override
                    public void accept(List<DictionaryVO> banks) throws Exception {
                        baseQuickAdapter.setNewData(banks);
                    }
                });
    }

    /**
     * An empty key returns a copy of allData. Otherwise it keeps items whose dicName contains the
     * key as a case-sensitive substring, skipping null names; for example, the key "建设" keeps
     * "中国建设银行".
     */
    private List<DictionaryVO> filterDatas(String key) {
        List<DictionaryVO> results = new ArrayList<>();
        if (!TextUtils.isEmpty(key)) {
            for (DictionaryVO item : allData) {
                if (item.getDicName() != null) {
                    if (item.getDicName().contains(key)) {
                        results.add(item);
                    }
                }
            }
        } else {
            results.addAll(allData);
        }
        return results;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_banklist;
    }

    @Override
    public void showListData(List<DictionaryVO> list) {
        // A null list is ignored. Otherwise it is shown and added to allData, which the search
        // filter reads.
        if (list != null) {
            baseQuickAdapter.setNewData(list);
            allData.addAll(list);
        }
    }
}
