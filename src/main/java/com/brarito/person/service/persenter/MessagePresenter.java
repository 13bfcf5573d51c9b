/*
 * Pages through the logged-in user's messages and can mark them all as read. The user id is put on
 * the shared request when the presenter is built, updateData restarts at page one, and moreData
 * asks for the next page with the same request. The page counter in the request is the only state
 * shared between those two calls.
 */
package com.brarito.person.service.persenter;

import com.brarito.person.http.CommonSubscriber;
import com.brarito.person.http.HttpRequestManager;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.control.MessageControl;
import com.brarito.person.service.entity.MessageRecordRequest;
import com.brarito.person.service.entity.MessageRecordVO;
import com.brarito.person.service.entity.PageDataEntity;

import javax.inject.Inject;

public class MessagePresenter extends RxListPresenter<MessageControl.View> implements MessageControl.Presenter {
    @Inject
    public MessagePresenter() {
        // Field initializers run before the constructor body, so the request already exists here;
        // the id is fixed for the life of the presenter and is not refreshed if the user changes.
        pageRequest.setLoginUserId(LoginUserManager.getInstance().getLoginUser().getUserId() + "");
    }

    MessageRecordRequest pageRequest = new MessageRecordRequest();

    @Override
    public void updateData() {
        // Only the page number is reset; the user id set at construction stays.
        pageRequest.setPageNum(1);
        add(HttpRequestManager.getInstance().getUserMsgList(pageRequest,
                new CommonSubscriber<PageDataEntity<MessageRecordVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(PageDataEntity<MessageRecordVO> entity) {
                        if (entity.getList() != null) {
                            // The page number moves on only when a list is returned, so a null
                            // response makes the next request ask for the same page.
                            pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                            mView.showListData(entity.getList(), true);
                            // A page shorter than the page size ends paging: with a size of 20, a
                            // page of 5 messages calls noMoreData.
                            if (entity.getList() != null && entity.getList().size() <
                                    pageRequest.getPageSize()) {
                                mView.noMoreData();
                            }
                        } else {
                            mView.showListData(null, true);
                            mView.noMoreData();
                        }
                    }
                }));
    }

    @Override
    public void moreData() {
        add(HttpRequestManager.getInstance().getUserMsgList(pageRequest,
                new CommonSubscriber<PageDataEntity<MessageRecordVO>>(mView) {
                    @Override
                    protected void onAnalysisNext(PageDataEntity<MessageRecordVO> entity) {
                        if (entity.getList() != null) {
                            pageRequest.setPageNum(pageRequest.getPageNum() + 1);
                            mView.showListData(entity.getList(), false);
                            if (entity.getList() != null && entity.getList().size() <
                                    pageRequest.getPageSize()) {
                                mView.noMoreData();
                            }
                        } else {
                            // A null list here stops paging but keeps the messages already shown.
                            mView.noMoreData();
                        }
                    }
                }));
    }

    @Override
    public void readAll() {
        // Reads the user id again at call time rather than from the request, and ignores the
        // response body.
        add(HttpRequestManager.getInstance().readAllMsg(LoginUserManager.getInstance().getLoginUser().getUserId() + "",
                new CommonSubscriber<Object>(mView) {
                    @Override
                    protected void onAnalysisNext(Object aLong) {
                    }
                }));
    }
}
