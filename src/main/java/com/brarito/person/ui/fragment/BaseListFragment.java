/*
 * Turns the base fragment into a pull-to-refresh list. initData wires the injected adapter to the
 * bound RecyclerView and swipe layout. Pulling down from the top asks the presenter to refresh,
 * and reaching the end asks it for more. The presenter answers through the list view callbacks:
 * showListData replaces or appends a page, while noMoreData and loadFailed end the load-more
 * state, and each of these stops the refresh spinner.
 */
package com.brarito.person.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.brarito.person.R;
import com.brarito.person.service.BaseListView;
import com.brarito.person.service.persenter.RxListPresenter;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseListFragment<K extends BaseQuickAdapter, T extends RxListPresenter> extends BaseFragment<T>
        implements BaseListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @Inject
    protected K baseQuickAdapter;

    TextView tvEmpty;


    @Override
    public void initData() {
        // The empty view is inflated without a parent and is attached only when needEmpty()
        // returns true.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, null, false);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        // This relies on srlLayout and recyclerView being bound already, which holds because
        // lazyLoad runs initData only after onActivityCreated, and so after onCreateView.
        recyclerView = recyclerViewlistener(recyclerView);
        srlLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        if (needEmpty()) {
            baseQuickAdapter.setEmptyView(emptyView);
        }
        srlLayout.setDistanceToTriggerSync(50);
        baseQuickAdapter.disableLoadMoreIfNotFullPage();
        baseQuickAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        baseQuickAdapter.setOnItemClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(baseQuickAdapter);
        srlLayout.setOnRefreshListener(direction -> {
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                // Load-more is switched off during a top refresh so the two requests don't
                // overlap; showListData switches it back on when the first page arrives.
                baseQuickAdapter.setEnableLoadMore(false);
                mPresenter.updateData();
            }
        });

    }

    @Override
    public void noMoreData() {
        baseQuickAdapter.loadMoreEnd();
        srlLayout.setRefreshing(false);
    }

    @Override
    public void loadFailed() {
        baseQuickAdapter.loadMoreFail();
        srlLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showListData(List data, boolean isFirstPage) {
        srlLayout.setRefreshing(false);
        // A first page replaces the data and re-enables load-more. A later page that is null ends
        // paging, while any non-null list, even an empty one, is appended and paging continues.
        if (isFirstPage) {
            baseQuickAdapter.setEnableLoadMore(true);
            baseQuickAdapter.setNewData(data);
        } else {
            if (data == null) {
                noMoreData();
            } else {
                baseQuickAdapter.getData().addAll(data);
                baseQuickAdapter.loadMoreComplete();
            }
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    protected boolean needEmpty() {
        return true;
    }

    /**
     * The lambda reads mPresenter when it fires, so it works as long as injection has happened
     * before the first load-more.
     */
    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = () -> {
        mPresenter.moreData();
    };
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout srlLayout;
    @BindView(R.id.f_rv)
    RecyclerView recyclerView;

}
