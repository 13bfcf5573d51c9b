/*
 * Renders a schedule calendar list of mixed rows (scheduling summaries, punch records, rewards, a
 * menu row and spacers), each picked by item type and bound by its own helper. The menu row
 * decides whether its QR-code and attendance buttons appear by comparing mCurrentTime with the
 * shift's start and end and with the completion flags of its punch list. That decision runs
 * through a chain of helpers that write the shared isShow field, using isBreak and isHalf as
 * scratch flags. setCurrentTime should be called before menu rows bind, since mCurrentTime starts
 * at 0.
 */
package com.brarito.person.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarito.person.R;
import com.brarito.person.WCApplication;
import com.brarito.person.service.entity.CalenderPunch;
import com.brarito.person.service.entity.CalenderRewards;
import com.brarito.person.service.entity.TalentCalenderBaseItem;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentCalenderMenu;
import com.brarito.person.service.entity.TalentCalenderPunch;
import com.brarito.person.service.entity.TalentCalenderReward;
import com.brarito.person.service.entity.TalentCalenderScheduling;
import com.brarito.person.util.ConvertUtils;
import com.brarito.person.util.DateUtils;
import com.brarito.person.util.EntityStringUtils;

import javax.inject.Inject;

public class BaseFlashPunchAdapter extends BaseMultiItemQuickAdapter<TalentCalenderBaseItem, BaseViewHolder> {

	/**
	 * Reference time for the menu row's window checks, on the same scale as DateUtils.getNumer
	 * results; it stays 0 until setCurrentTime is called.
	 */
	private long mCurrentTime;
	/**
	 * Set non-empty when a loop finds a completed punch and cleared after each check, so every
	 * helper starts with it empty.
	 */
	private String isBreak = "";
	/**
	 * Unlike isBreak, this is left non-empty after each use, so a later loop that never assigns it
	 * still reads it as non-empty.
	 */
	private String isHalf = "";
	/**
	 * Never reset per bind: when no branch assigns it, the menu row keeps the value from the
	 * previous bind.
	 */
	private boolean isShow;

	@Inject
	public BaseFlashPunchAdapter() {
		// No initial list; the view types 1 to 5 registered here must match the type each
		// TalentCalenderBaseItem reports.
		super(null);
		addItemType(1, R.layout.item_schedule_calendar_scheduling);
		addItemType(2, R.layout.item_schedule_calendar_punch);
		addItemType(3, R.layout.item_schedule_calendar_reward);
		addItemType(4, R.layout.item_schedule_calendar_menu);
		addItemType(5, R.layout.item_space);
	}

	@Override
	protected void convert(BaseViewHolder helper, TalentCalenderBaseItem item) {
		switch (helper.getItemViewType()) {
			case 1:
				scheduling(helper, item);
				break;
			case 2:
				punch(helper, item);
				break;
			case 3:
				reward(helper, item);
				break;
			case 4:
				menu(helper, item);
				break;
			// Type 5 spacers and any unregistered type bind nothing.
			default:
				break;
		}
	}

	private void reward(BaseViewHolder helper, TalentCalenderBaseItem item) {
		TalentCalenderReward reward = (TalentCalenderReward) item;
		CalenderRewards rewards = reward.getCalenderRewards();
		// A non-numeric type throws NumberFormatException; a positive type gives the amount a plus
		// sign and color c26, while zero or a negative type shows it unsigned in c11.
		int type = Integer.parseInt(rewards.getType());
		boolean isAdd = type > 0;
		// setGone takes a visible flag, so the ll_first block appears only on the reward with
		// index 0.
		helper.setGone(R.id.ll_first, reward.getIndex() == 0)
				.setText(R.id.tv_reward_name, rewards.getTypeName() + ":")
				.setText(R.id.tv_reward_value, (isAdd ? "+" : "") + EntityStringUtils.numberFormat00(rewards.getAmount()))
				.setText(R.id.tv_start, DateUtils.replaceTag(DateUtils.getyyyyMMdd(rewards.getCreatedAt())) + "提交")
				.setTextColor(R.id.tv_reward_value, WCApplication.getInstance().getWColor(isAdd ? R.color.c26 : R.color.c11));
	}

	private void punch(BaseViewHolder helper, TalentCalenderBaseItem item) {
		TalentCalenderPunch punch = (TalentCalenderPunch) item;
		CalenderPunch calenderPunch = punch.getCalenderPunch();
		String start;
		String end;
		// An empty start or end time shows the placeholder text in color c26; a present one is
		// formatted down to the minute and drawn in c3.
		if (TextUtils.isEmpty(calenderPunch.getWorkStartTime())) {
			start = "未签到";
		} else {
			start = DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(calenderPunch.getWorkStartTime()));
		}
		if (!TextUtils.isEmpty(calenderPunch.getWorkEndTime())) {
			end = DateUtils.replaceTag(DateUtils.getyyyyMMddHHmm(calenderPunch.getWorkEndTime()));
		} else {
			end = "未签到";
		}

		String size = EntityStringUtils.getAttCount(ConvertUtils.getPriceUnit(calenderPunch.getPieceSize()));
		// Titles are 1-based, so index 0 shows record 1; the hours and income blocks appear only
		// when their raw strings are non-empty.
		helper.setText(R.id.tv_start, start)
				.setText(R.id.tv_title, String.format("签到记录%d", punch.getIndex() + 1))
				.setText(R.id.tv_end, end)
				.setGone(R.id.fl_hours, !TextUtils.isEmpty(punch.getCalenderPunch().getWorkHours()))
				.setText(R.id.tv_workhours, EntityStringUtils.numberFormat0(punch.getCalenderPunch().getWorkHours()))
				.setGone(R.id.fl_income, !TextUtils.isEmpty(punch.getCalenderPunch().getIncome()))
				.setText(R.id.tv_income, "+" + EntityStringUtils.numberFormat00(punch.getCalenderPunch().getIncome()))
				.setTextColor(R.id.tv_start, WCApplication.getInstance().getWColor(TextUtils.isEmpty(calenderPunch.getWorkStartTime()) ? R.color.c26 : R.color.c3))
				.setTextColor(R.id.tv_end, WCApplication.getInstance().getWColor(!TextUtils.isEmpty(calenderPunch.getWorkEndTime()) ? R.color.c3 : R.color.c26))
				.setGone(R.id.fl_piecesize, !TextUtils.isEmpty(size))
				.setText(R.id.tv_piecesize, TextUtils.isEmpty(size) ? "无产量" : size);
	}

	private void menu(BaseViewHolder helper, TalentCalenderBaseItem item) {
		TalentCalenderMenu menu = (TalentCalenderMenu) item;
		final TalentCalenderDetail talentCalenderDetail = menu.getTalentCalenderDetail();
		// Switch value 0 runs getIsDisplayCloseTime, which ignores the set times, and 1 runs
		// getIsDisplayOpenTime; any other value leaves isShow as an earlier bind left it.
		if ("0".equals(talentCalenderDetail.getPunchTimeManageSwitch())) {
			getIsDisplayCloseTime(talentCalenderDetail);
		}
		if ("1".equals(talentCalenderDetail.getPunchTimeManageSwitch())) {
			getIsDisplayOpenTime(talentCalenderDetail);
		}

		// Both buttons need isShow; punchWay 1 reveals the QR-code button and 2 the attendance
		// button, so at most one shows, and a non-numeric punchWay throws. Listeners are added
		// whether or not the views are visible.
		helper.setGone(R.id.tv_qrcode, isShow && Integer.parseInt(talentCalenderDetail.getPunchWay()) == 1)
				.setGone(R.id.tv_att, isShow && Integer.parseInt(talentCalenderDetail.getPunchWay()) == 2)
				.addOnClickListener(R.id.tv_att)
				.addOnClickListener(R.id.tv_qrcode)
				.addOnClickListener(R.id.tv_out_put);
	}

	private void getIsDisplayOpenTime(TalentCalenderDetail talentCalenderDetail) {
		String startTimeSet = talentCalenderDetail.getStartTimeSet();
		String endTimeSet = talentCalenderDetail.getEndTimeSet();

		// When endWorkType is 1, the times use the scheduling date. Otherwise the end uses the next
		// day's date, while the start stays on the scheduling date.
		boolean isToday = TextUtils.equals(String.valueOf(1), talentCalenderDetail.getEndWorkType());
		// start and end stay 0 when the scheduling date or the matching work time is empty, so any
		// positive mCurrentTime then counts as past the end.
		long start = 0;
		long end = 0;
		if (!TextUtils.isEmpty(talentCalenderDetail.getSchedulingDate()) && !TextUtils.isEmpty(talentCalenderDetail.getWorkStartTime())) {
			start = DateUtils.getNumer(talentCalenderDetail.getSchedulingDate() + " " + talentCalenderDetail.getWorkStartTime());
		}
		if (!TextUtils.isEmpty(talentCalenderDetail.getSchedulingDate()) && !TextUtils.isEmpty(talentCalenderDetail.getWorkEndTime())) {
			if (isToday) {
				end = DateUtils.getNumer(talentCalenderDetail.getSchedulingDate() + " " + talentCalenderDetail.getWorkEndTime());
			} else {
				// Example: with schedulingDate D and workEndTime 06:00, the end is parsed on the
				// day after D at 06:00, which places an overnight shift's end after its start.
				end = DateUtils.getNumer(DateUtils.getOffsetDay(talentCalenderDetail.getSchedulingDate(), 1) + " " + talentCalenderDetail.getWorkEndTime());
			}
		}
		//startTime为空
		if (TextUtils.isEmpty(startTimeSet)) {
			//以endWorkTime 为区分点
			if (mCurrentTime > end) {
				isShow = false;
			}
			// Past the end hides the buttons without looking at the punch list, and before or
			// inside the window shows them; a time exactly equal to start or end matches no branch
			// and keeps isShow unchanged.
			if (start < mCurrentTime && mCurrentTime < end) {
				isShow = true;
			}
			if (mCurrentTime < start) {
				isShow = true;
			}
		}
		//startTime不为空 endTime为空
		if (!TextUtils.isEmpty(startTimeSet) && TextUtils.isEmpty(endTimeSet)) {

			// This branch and the next call the same check, so once startTimeSet exists,
			// endTimeSet has no effect on the result.
			intervalCompare(start, end, talentCalenderDetail);
		}
		//均不为空
		if (!TextUtils.isEmpty(startTimeSet) && !TextUtils.isEmpty(endTimeSet)) {

			intervalCompare(start, end, talentCalenderDetail);

		}

	}

	private void getIsDisplayCloseTime(TalentCalenderDetail talentCalenderDetail) {

		// start and end are built exactly as in getIsDisplayOpenTime; only the helpers chosen for
		// each window position differ.
		boolean isToday = TextUtils.equals(String.valueOf(1), talentCalenderDetail.getEndWorkType());
		long start = 0;
		long end = 0;
		if (!TextUtils.isEmpty(talentCalenderDetail.getSchedulingDate()) && !TextUtils.isEmpty(talentCalenderDetail.getWorkStartTime())) {
			start = DateUtils.getNumer(talentCalenderDetail.getSchedulingDate() + " " + talentCalenderDetail.getWorkStartTime());
		}
		if (!TextUtils.isEmpty(talentCalenderDetail.getSchedulingDate()) && !TextUtils.isEmpty(talentCalenderDetail.getWorkEndTime())) {
			if (isToday) {
				end = DateUtils.getNumer(talentCalenderDetail.getSchedulingDate() + " " + talentCalenderDetail.getWorkEndTime());
			} else {
				end = DateUtils.getNumer(DateUtils.getOffsetDay(talentCalenderDetail.getSchedulingDate(), 1) + " " + talentCalenderDetail.getWorkEndTime());
			}
		}
		//当前时间大于结束时间
		if (mCurrentTime > end) {
			// Past the end, two helpers run in turn: with multi-punch 1, onlyFullPunch runs last
			// and overwrites what onlyHalfPunch set, and with 0, closePunch runs twice with the
			// same outcome. Other values leave isShow unchanged.
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
                onlyHalfPunch(talentCalenderDetail);
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				closePunch(talentCalenderDetail);
			}
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
                onlyFullPunch(talentCalenderDetail);
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				closePunch(talentCalenderDetail);
			}
		}
		// Inside the window or before start, multi-punch 1 always shows the buttons, while 0 hides
		// them once any punch in the list is marked complete.
		if (start < mCurrentTime && mCurrentTime < end) {
			//允许多段签到
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
			    isShow = true;
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				noSetTimeLessOneFullPunch(talentCalenderDetail);
			}
		}
		if (mCurrentTime < start) {
			//允许多段签到
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
                isShow = true;
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				noSetTimeLessOneFullPunch(talentCalenderDetail);
			}
		}
	}

	/**
	 * Past the end, this behaves like getIsDisplayCloseTime; before or inside the window, the
	 * single-punch case uses beforeOrAmongClosePunch, which follows the same rule as
	 * noSetTimeLessOneFullPunch.
	 */
	private void intervalCompare(long start, long end, TalentCalenderDetail talentCalenderDetail) {
		//当前时间大于结束时间
		if (mCurrentTime > end) {
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
                onlyHalfPunch(talentCalenderDetail);
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				closePunch(talentCalenderDetail);
			}
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
                onlyFullPunch(talentCalenderDetail);
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				closePunch(talentCalenderDetail);
			}
		}
		if (start < mCurrentTime && mCurrentTime < end) {
			//允许多段签到
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
			    isShow = true;
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				beforeOrAmongClosePunch(talentCalenderDetail);
			}
		}
		if (mCurrentTime < start) {
			//允许多段签到
			if ("1".equals(talentCalenderDetail.getEnableMultiPunch())) {
                isShow = true;
            } else if ("0".equals(talentCalenderDetail.getEnableMultiPunch())) {
				beforeOrAmongClosePunch(talentCalenderDetail);
			}
		}
	}

	//当mCurrentTime处于之前或区间 所有限制条件
	private void beforeOrAmongClosePunch(TalentCalenderDetail talentCalenderDetail) {
		// Example: flags 0 then 1 stop the loop at the second punch with isShow false, while all 0
		// flags, an empty list or a null list set isShow true.
		if (talentCalenderDetail.getCalenderPunchVOList() != null && talentCalenderDetail.getCalenderPunchVOList().size() > 0) {
			for (CalenderPunch calenderPunch : talentCalenderDetail.getCalenderPunchVOList()) {
				if ("1".equals(calenderPunch.getIsAttendanceCompleted())) {
					isBreak = "break";
					isShow = false;
					break;
				}
			}
			if (TextUtils.isEmpty(isBreak)) {
                isShow = true;
            }
			isBreak = "";
		} else {
			isShow = true;
		}
	}

	//当mCurrentTime处于之前或区间  未设置签到时间限制条件
	private void noSetTimeLessOneFullPunch(TalentCalenderDetail talentCalenderDetail) {
		// Any completed punch hides the buttons; otherwise, including a missing list, they show.
		if (talentCalenderDetail.getCalenderPunchVOList() != null && talentCalenderDetail.getCalenderPunchVOList().size() > 0) {
			for (CalenderPunch punch : talentCalenderDetail.getCalenderPunchVOList()) {
				if ("1".equals(punch.getIsAttendanceCompleted())) {
					isBreak = "break";
					isShow = false;
					break;
				}
			}
			if (TextUtils.isEmpty(isBreak)) {
                isShow = true;
            }
			isBreak = "";
		} else {
			isShow = true;
		}
	}

	//当mCurrentTime处于大于区间   允许多段限制条件 （半点）
	private void onlyHalfPunch(TalentCalenderDetail talentCalenderDetail) {
		// A null or empty list hides the buttons. Otherwise isHalf starts from its previous value:
		// the loop stops at the first completed punch and an open punch clears the flag. isShow
		// becomes true only if the flag ends empty and is never set false in this branch, so flags
		// 0 then 1 leave it unchanged.
		if (talentCalenderDetail.getCalenderPunchVOList() != null && talentCalenderDetail.getCalenderPunchVOList().size() > 0) {
			for (CalenderPunch calenderPunch : talentCalenderDetail.getCalenderPunchVOList()) {
				if ("1".equals(calenderPunch.getIsAttendanceCompleted())) {
					isHalf = "isHalfBreak";
					break;
				} else if ("0".equals(calenderPunch.getIsAttendanceCompleted())) {
					isHalf = "";
				}
			}
			if (TextUtils.isEmpty(isHalf)) {
                isShow = true;
            }
			isHalf = "isHalfBreak";
		} else {
			isShow = false;
		}
	}

	//当mCurrentTime处于大于区间   允许多段限制条件  （全点）
	private void onlyFullPunch(TalentCalenderDetail talentCalenderDetail) {
		// Example: flags 1 and 1 end with isHalf empty and hide the buttons, flags 1 and 0 stop at
		// the 0 and show them, and a null or empty list hides them.
		if (talentCalenderDetail.getCalenderPunchVOList() != null && talentCalenderDetail.getCalenderPunchVOList().size() > 0) {
			for (CalenderPunch calenderPunch : talentCalenderDetail.getCalenderPunchVOList()) {
				if ("0".equals(calenderPunch.getIsAttendanceCompleted())) {
					isHalf = "isHalfBreak";
					break;
				} else if ("1".equals(calenderPunch.getIsAttendanceCompleted())) {
					isHalf = "";
				}
			}
			// Shown while any punch is still open, hidden once every punch is complete.
			isShow = !TextUtils.isEmpty(isHalf);
			isHalf = "isHalfBreak";
		} else {
			isShow = false;
		}
	}

	//当mCurrentTime处于大于区间   不允许多段限制条件
	private void closePunch(TalentCalenderDetail talentCalenderDetail) {
		// Any completed punch hides the buttons and none completed shows them; unlike
		// beforeOrAmongClosePunch, a null or empty list hides them.
		if (talentCalenderDetail.getCalenderPunchVOList() != null && talentCalenderDetail.getCalenderPunchVOList().size() > 0) {
			for (CalenderPunch calenderPunch : talentCalenderDetail.getCalenderPunchVOList()) {
				if ("1".equals(calenderPunch.getIsAttendanceCompleted())) {
					isBreak = "break";
					isShow = false;
					break;
				}
			}
			if (TextUtils.isEmpty(isBreak)) {
                isShow = true;
            }
			isBreak = "";
		} else {
			isShow = false;
		}
	}

	private void scheduling(BaseViewHolder helper, TalentCalenderBaseItem item) {
		TalentCalenderScheduling scheduling = (TalentCalenderScheduling) item;
		TalentCalenderDetail talentCalenderDetail = scheduling.getTalentCalenderDetail();
		String end = null;
		String start = null;
		String startDate = null;

		boolean setStart = !TextUtils.isEmpty(talentCalenderDetail.getStartTimeSet());
		boolean setEnd = !TextUtils.isEmpty(talentCalenderDetail.getEndTimeSet());
		// Example: a startTimeSet of D 08:30:00 gives startDate D and start 08:30; a time part
		// without exactly three colon-separated fields leaves start null, so the placeholder text
		// is shown.
		if (setStart && talentCalenderDetail.getStartTimeSet().contains(" ") && talentCalenderDetail.getStartTimeSet().contains(":")) {
			startDate = talentCalenderDetail.getStartTimeSet().split(" ")[0];
			String s = talentCalenderDetail.getStartTimeSet().split(" ")[1];
			if (s.split(":").length == 3) {
				start = s.split(":")[0] + ":" + s.split(":")[1];
			} else {
				start = null;
			}
		}
		if (TextUtils.isEmpty(start)) {
			start = "未设置";
		}
		// The same-day prefix is used only when the end's date part equals startDate, so an unset
		// or unparsed start always yields the next-day prefix.
		if (setEnd && talentCalenderDetail.getEndTimeSet().contains(" ") && talentCalenderDetail.getEndTimeSet().contains(":")) {
			String prefix = "次日";
			if (TextUtils.equals(startDate, talentCalenderDetail.getEndTimeSet().split(" ")[0])) {
                prefix = "当日";
            }
			String s = talentCalenderDetail.getEndTimeSet().split(" ")[1];
			if (s.split(":").length == 3) {
				end = prefix + s.split(":")[0] + ":" + s.split(":")[1];
			}
		}
		if (TextUtils.isEmpty(end)) {
			end = "未设置";
		}


		boolean isComplete = false;
		String statusLabel = talentCalenderDetail.getSchedulingProcessStatus();
		int colorId = R.color.c3;
		boolean isGone = false;
		// Status 1 and 2 keep the status text visible, in c3 and c6; status 3 hides it and shows
		// img_status if showCompleteStatus allows. Empty or other values keep the status 1
		// defaults.
		if (!TextUtils.isEmpty(statusLabel)) {
			switch (statusLabel) {

				case "1":
					isComplete = false;
					colorId = R.color.c3;
					isGone = false;
					break;
				case "2":
					isComplete = false;
					colorId = R.color.c6;
					isGone = false;
					break;
				case "3":
					isComplete = true;
					colorId = R.color.c3;
					isGone = true;
					break;
			}
		}
		// getSchedulingDate must be non-null because replaceAll runs on it, and the work hours
		// gain a next-day marker unless endWorkType is 1. ll_punch_time shows only when the switch
		// is 1 (the line shows otherwise), and iv_overtime shows when endWorkTimeSet is non-empty.
		helper.setText(R.id.tv_scheduling_name, talentCalenderDetail.getSchedulingName() + " " +
                talentCalenderDetail.getSchedulingDate().replaceAll("-", ""))
				.setText(R.id.tv_tag, talentCalenderDetail.getIndustryName())
				.setText(R.id.tv_address, talentCalenderDetail.getDisplayWorkingPlace())
				.setText(R.id.tv_salary, talentCalenderDetail.getDisplaySalaryStr())
				.setText(R.id.tv_worktime, String.format("%s 至 %s%s", DateUtils.getHHmm(talentCalenderDetail.getWorkStartTime()),
                  TextUtils.equals(String.valueOf(1), talentCalenderDetail.getEndWorkType()) ? "" :
                    "次日", DateUtils.getHHmm(talentCalenderDetail.getWorkEndTime())))
				.setTextColor(R.id.tv_time_start, WCApplication.getInstance().getWColor(setStart ? R.color.c3 : R.color.c26))
				.setTextColor(R.id.tv_time_end, WCApplication.getInstance().getWColor(setEnd ? R.color.c3 : R.color.c26))
				.setText(R.id.tv_time_start, start)
				.setText(R.id.tv_time_end, end)
				.setTextColor(R.id.tv_status, WCApplication.getInstance().getWColor(colorId))
				.setGone(R.id.tv_status, !isGone)
				.setText(R.id.tv_status, EntityStringUtils.getSchedulingStatus(talentCalenderDetail.getSchedulingProcessStatus(),
						talentCalenderDetail.getPunchType(), talentCalenderDetail.getCalenderPunchVOList()))
				.setGone(R.id.img_status, isComplete && showCompleteStatus())
				.setGone(R.id.ll_punch_time, "1".equals(talentCalenderDetail.getPunchTimeManageSwitch()))
				.setGone(R.id.line, !"1".equals(talentCalenderDetail.getPunchTimeManageSwitch()))
				.setGone(R.id.tv_tag, !TextUtils.isEmpty(talentCalenderDetail.getIndustryName()))
				.setText(R.id.tv_no_clock, getPunchType(talentCalenderDetail.getPunchType()))
				.setGone(R.id.iv_overtime, !TextUtils.isEmpty(talentCalenderDetail.getEndWorkTimeSet()))
				.addOnClickListener(R.id.ll_work_time)
				.addOnClickListener(R.id.tv_address);
	}

    /**
     * Subclasses can override this to return false, which keeps img_status hidden for completed
     * shifts.
     */
    protected boolean showCompleteStatus() {
        return true;
    }

    /**
     * Types 1 and 3 have their own labels, while 2 and any unknown value share one label; a null
     * punchType throws NullPointerException from the string switch.
     */
    public String getPunchType(String punchType) {
        String type;
        switch (punchType) {
            case "1":
                type = "半点签到";
                break;
            case "2":
                type = "不签到";
                break;
            case "3":
                type = "灵活签到";
                break;
            default:
                type = "不签到";
                break;
        }
        return type;
    }


    /**
     * Does not notify the adapter, so rows already bound keep their old button visibility until
     * they rebind.
     */
    public void setCurrentTime(long currentTime) {
		mCurrentTime = currentTime;
	}
}
