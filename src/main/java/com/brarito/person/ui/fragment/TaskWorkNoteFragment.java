/*
 * Presents a work note made of images, a video, or both. It shows the submit button once the user
 * reaches the last image or the video finishes, or at once when there is a single image.
 * setArguments supplies the DTO and an optional url; initData decodes the picture and video JSON
 * and wires the scroll checks, countdown, replay and submit. Submit either posts read_work_note
 * and closes, or opens an e-sign page whose AuthEvent result reaches processResult.
 */
package com.brarito.person.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.MediaDTO;
import com.brarito.person.service.entity.TaskWorkNoteDTO;
import com.brarito.person.util.RxViewUtils;
import com.brarito.person.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class TaskWorkNoteFragment extends BaseFragment {
    @BindView(R.id.rv_note)
    RecyclerView rvNote;
    @BindView(R.id.vv_note)
    VideoView vvNote;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.iv_replay)
    ImageView ivReplay;
    private TaskWorkNoteDTO workNote;
    private String url;
    private int videoSecond;
    private Disposable subscribe;
    public TaskWorkNoteFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_work_note;
    }

    /**
     * The bundle must be non-null and carry a TaskWorkNoteDTO under object; url may be absent,
     * which sends submit down the no-url path.
     */
    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        workNote = (TaskWorkNoteDTO) bundle.getSerializable("object");
        url = bundle.getString("url");
    }

    @Override
    public void initInject() {

    }

    /**
     * The API 23 requirement comes from View.setOnScrollChangeListener used below.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        String pic = workNote.getPic();
        String video = workNote.getVideo();
        // Pictures are used only when the text contains http, and are then parsed as a JSON array
        // of MediaDTO.
        if (!TextUtils.isEmpty(pic)&&pic.contains("http")){
            rvNote.setVisibility(View.VISIBLE);
            rvNote.setLayoutManager(new LinearLayoutManager(getActivity()));
            List<MediaDTO> mediaDTOS = new Gson().fromJson(pic, new TypeToken<List<MediaDTO>>() {
            }.getType());
            ImageAdapter imageAdapter = new ImageAdapter(mediaDTOS);
            rvNote.setAdapter(imageAdapter);
            // One image needs no scrolling, so submit shows at once; with more images, submit
            // waits for checkIsScrollEnd.
            if (mediaDTOS.size()==1) {
                tvSubmit.setVisibility(View.VISIBLE);
            } else {
                tvContinue.setVisibility(View.VISIBLE);
                rvNote.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    //是否可以垂直滑动 direction=1 向下滑动 direction=-1 向上滑动
                    checkIsScrollEnd();
                });
                rvNote.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        checkIsScrollEnd();
                    }
                });
                // Covers a list short enough to fit without scrolling, where no scroll callback
                // fires; the 500 ms gives the list time to lay out.
                new Handler().postDelayed(()->{
                    checkIsScrollEnd();
                },500);
            }
        }
        // The video field is a single MediaDTO object in JSON, again used only when it contains
        // http.
        if (!TextUtils.isEmpty(video)&&video.contains("http")){
            MediaDTO mediaDTO = new Gson().fromJson(video, MediaDTO.class);
            vvNote.setVideoPath(mediaDTO.getMediaUrl());
            vvNote.setOnCompletionListener(mp -> {
                tvContinue.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                ivReplay.setVisibility(View.VISIBLE);
            });
            vvNote.setVisibility(View.VISIBLE);
            vvNote.setOnPreparedListener(mp -> {
                // Adds one to the whole seconds: 12500 ms gives 12 + 1 = 13, and exactly 12000 ms
                // also gives 13.
                videoSecond = vvNote.getDuration()/1000+1;
                tvContinue.setText("视频剩余"+videoSecond+"秒");
                tvContinue.setVisibility(View.VISIBLE);
                // Disposing any earlier timer keeps a single countdown running if the video is
                // prepared again.
                if (subscribe!=null) {
                    subscribe.dispose();
                }
                // Ticks every second on the main thread and lowers the count by one each time,
                // until it is disposed in onDestroyView or on the next prepare.
                subscribe = Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            videoSecond--;
                            tvContinue.setText("视频剩余"+videoSecond+"秒");
                        });
            });
            vvNote.start();
            RxViewUtils.click(ivReplay,o->{
                vvNote.start();
                ivReplay.setVisibility(View.GONE);
            });
        }
        RxViewUtils.click(tvSubmit, o->{
            if (TextUtils.isEmpty(url)) {
                RxBus.get().post("read_work_note","");
                getActivity().finish();
            }else {
                EsignSdk.getInstance().startH5Activity(getActivity(),url);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe!=null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * canScrollVertically(1) is false when the list can't move further down, either at the bottom
     * or because it fits; that is when submit replaces continue.
     */
    private void checkIsScrollEnd() {
        if (!rvNote.canScrollVertically(1)) {
            tvContinue.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
            tvContinue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any result that is empty or lacks success counts as failure. A success result that also
     * contains sign closes the H5 page, posts read_work_note and ends the activity; other success
     * results are ignored.
     */
    @Subscribe
    public void processResult(AuthEvent event) {
        if (TextUtils.isEmpty(event.result)||!event.result.contains("success")) {
            ToastUtils.show("签名失败");
            return;
        }
        if (event.result.contains("sign")) {
            Log.e("TAG", "taskwork note processResult sign success");
            EsignSdk.getInstance().finishH5Activity();
            RxBus.get().post("read_work_note","");
            getActivity().finish();
        }
    }

    /**
     * Loads each MediaDTO's mediaUrl into its row's iv_note with Glide, using the application
     * context.
     */
    private static class ImageAdapter extends BaseQuickAdapter<MediaDTO, BaseViewHolder> {

        public ImageAdapter(@Nullable List<MediaDTO> data) {
            super(R.layout.item_task_work_note_image, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MediaDTO mediaDTO) {
            Glide.with(WCApplication.getInstance()).load(mediaDTO.getMediaUrl()).into((ImageView) holder.getView(R.id.iv_note));
        }
    }
}
