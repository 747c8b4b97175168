/*
 * Runs a form that publishes a boardroom. Each location label opens a picker filled by a server
 * call scoped to the level above: stage by park, building by stage, unit by building, floor by
 * unit, house by floor. A pick stores that level's id, and clearFrom wipes every lower pick, so
 * the chain must be walked downwards again. Choosing a house fetches its area. The publish button
 * validates the form and then sends the stored ids, the floor name, the shown area and the typed
 * fields in one request; every call goes through the RequestService created in initData.
 */
package com.zd.zjsj.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.adapter.BuildingListAdapter;
import com.zd.zjsj.adapter.PositionListAdapter;
import com.zd.zjsj.adapter.RoomListAdapter;
import com.zd.zjsj.adapter.UnitListAdapter;
import com.zd.zjsj.adapter.banner.FloorListAdapter;
import com.zd.zjsj.bean.FindBuildingResp;
import com.zd.zjsj.bean.FindGroundResp;
import com.zd.zjsj.bean.FindHouseResp;
import com.zd.zjsj.bean.FindStageResp;
import com.zd.zjsj.bean.FindUnitResp;
import com.zd.zjsj.bean.GetAreaByHouseReq;
import com.zd.zjsj.bean.GetAreaByHouseResp;
import com.zd.zjsj.bean.PublishBoardroomReq;
import com.zd.zjsj.bean.PublishBoardroomResp;
import com.zd.zjsj.dialog.SelectPositionDialog;
import com.zd.zjsj.dialog.SelectRoomDialog;
import com.zd.zjsj.dialog.SelectUnitDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

/**
 * Publishes a boardroom: the room is picked stage → building → unit → floor → house, its area comes
 * from the house, then name, capacity and price are entered.
 */
public class PublishBoardroomActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The labels show the picked names; tvArea shows the area returned for the chosen house.
     */
    private TextView tvStage, tvBuilding, tvUnit, tvFloor, tvRoom, tvArea, tvPublish;
    private EditText etName, etPersons, etPrice;
    /**
     * Park id read from storage once in initData; every lookup call is scoped to it.
     */
    private String mParkId;
    /**
     * Ids of the current picks, null while a level is unpicked. mFloorName is kept because the
     * request sends the floor by name as groundNumber.
     */
    private String mStageId, mBuildId, mUnitId, mFloorId, mFloorName, mHouseId;
    private RequestService mService;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_boardroom;
    }

    @Override
    protected void initView() {
        tvStage = (TextView) findViewById(R.id.tv_stage);
        tvBuilding = (TextView) findViewById(R.id.tv_building);
        tvUnit = (TextView) findViewById(R.id.tv_unit);
        tvFloor = (TextView) findViewById(R.id.tv_floor);
        tvRoom = (TextView) findViewById(R.id.tv_room);
        tvArea = (TextView) findViewById(R.id.tv_area);
        etName = (EditText) findViewById(R.id.et_name);
        etPersons = (EditText) findViewById(R.id.et_persons);
        etPrice = (EditText) findViewById(R.id.et_price);
        tvPublish = (TextView) findViewById(R.id.tv_publish);
    }

    @Override
    protected void initTitle() {
        tvTitle.setText("发布会议室");
    }

    @Override
    protected void initData() {
        mParkId = SPUtils.get("park_id");
        // Created before any click listener is set, so every handler finds mService ready.
        mService = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        tvStage.setOnClickListener(this);
        tvBuilding.setOnClickListener(this);
        tvUnit.setOnClickListener(this);
        tvFloor.setOnClickListener(this);
        tvRoom.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_stage:
                httpFindStage();
                break;
            case R.id.tv_building:
                // Each level checks only its direct parent id. That is enough because clearFrom
                // nulls all lower ids whenever a parent changes, so a set parent means every level
                // above it is set too.
                if (mStageId == null) {
                    ToastUtils.show(mContext, "请先选择分期");
                } else {
                    httpFindBuilding();
                }
                break;
            case R.id.tv_unit:
                if (mBuildId == null) {
                    ToastUtils.show(mContext, "请先选择楼栋");
                } else {
                    httpFindUnit();
                }
                break;
            case R.id.tv_floor:
                if (mUnitId == null) {
                    ToastUtils.show(mContext, "请先选择单元");
                } else {
                    httpFindFloors();
                }
                break;
            case R.id.tv_room:
                if (mFloorId == null) {
                    ToastUtils.show(mContext, "请先选择楼层");
                } else {
                    httpFindHouse();
                }
                break;
            case R.id.tv_publish:
                // The request is sent only when every check in validateForm passes.
                if (validateForm()) {
                    httpPublish();
                }
                break;
        }
    }

    /** Clears the picks below the level that changed, from "building" downwards. */
    private void clearFrom(int level) {
        if (level <= 1) {
            mBuildId = null;
            tvBuilding.setText("");
        }
        if (level <= 2) {
            mUnitId = null;
            tvUnit.setText("");
        }
        if (level <= 3) {
            mFloorId = null;
            mFloorName = null;
            tvFloor.setText("");
        }
        // The house and its area depend on every level above them, so they are cleared on every
        // call.
        mHouseId = null;
        tvRoom.setText("");
        tvArea.setText("");
    }

    private void httpFindStage() {
        mService.findStage(mParkId).enqueue(new MyCallback<Result<FindStageResp>>(mContext) {
            @Override
            protected void onSuccess(Result<FindStageResp> result) {
                // The dialog gets the same list both as data and inside its adapter.
                List<FindStageResp.StageItem> list = result.getData().getList();
                SelectPositionDialog dialog = new SelectPositionDialog(mContext, R.style.base_dialog);
                dialog.setDataList(list);
                dialog.setAdapter(new PositionListAdapter(mContext, list));
                dialog.setOnPositionSelectListener(new SelectPositionDialog.OnPositionSelectListener() {
                    @Override
                    public void onPositionSelected(FindStageResp.StageItem item) {
                        mStageId = item.getId();
                        tvStage.setText(item.getStageName());
                        // Picking a stage, even the same one again, clears building, unit, floor
                        // and house.
                        clearFrom(1);
                    }
                });
                dialog.show();
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    private void httpFindBuilding() {
        mService.findBuilding(mParkId, mStageId).enqueue(new MyCallback<Result<FindBuildingResp>>(mContext) {
            @Override
            protected void onSuccess(Result<FindBuildingResp> result) {
                final List<FindBuildingResp.Item> list = result.getData().getList();
                // Building and floor use a plain AlertDialog list; which is the row index into the
                // same list the adapter shows.
                new AlertDialog.Builder(mContext)
                        .setAdapter(new BuildingListAdapter(mContext, list), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mBuildId = list.get(which).getId();
                                tvBuilding.setText(list.get(which).getBuildName());
                                // A new building clears unit, floor and house, so the unit must be
                                // picked again before a floor can be.
                                clearFrom(2);
                            }
                        }).show();
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    private void httpFindUnit() {
        mService.findUnit(mParkId, mBuildId).enqueue(new MyCallback<Result<FindUnitResp>>(mContext) {
            @Override
            protected void onSuccess(Result<FindUnitResp> result) {
                List<FindUnitResp.UnitItem> list = result.getData().getList();
                SelectUnitDialog dialog = new SelectUnitDialog(mContext, R.style.base_dialog);
                dialog.setDataList(list);
                dialog.setAdapter(new UnitListAdapter(mContext, list));
                dialog.setOnUnitSelectListener(new SelectUnitDialog.OnUnitSelectListener() {
                    @Override
                    public void onUnitSelected(FindUnitResp.UnitItem item) {
                        mUnitId = item.getId();
                        tvUnit.setText(item.getUnitName());
                        // A new unit clears the floor and the house.
                        clearFrom(3);
                    }
                });
                dialog.show();
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    private void httpFindFloors() {
        mService.findFloors(mParkId, mUnitId).enqueue(new MyCallback<Result<FindGroundResp>>(mContext) {
            @Override
            protected void onSuccess(Result<FindGroundResp> result) {
                final List<FindGroundResp.Item> list = result.getData().getList();
                new AlertDialog.Builder(mContext)
                        .setAdapter(new FloorListAdapter(mContext, list), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFloorId = list.get(which).getId();
                                mFloorName = list.get(which).getFloorName();
                                tvFloor.setText(mFloorName);
                                // Level 4 clears only the house, room label and area, keeping the
                                // floor just chosen.
                                clearFrom(4);
                            }
                        }).show();
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    private void httpFindHouse() {
        mService.findHouse(mParkId, mFloorId).enqueue(new MyCallback<Result<FindHouseResp>>(mContext) {
            @Override
            protected void onSuccess(Result<FindHouseResp> result) {
                List<FindHouseResp.FindHouseItem> list = result.getData().getList();
                SelectRoomDialog dialog = new SelectRoomDialog(mContext, R.style.base_dialog);
                dialog.setDataList(list);
                dialog.setAdapter(new RoomListAdapter(mContext, list));
                dialog.setOnRoomSelectListener(new SelectRoomDialog.OnRoomSelectListener() {
                    @Override
                    public void onRoomSelected(FindHouseResp.FindHouseItem item) {
                        // The house pick calls no clearFrom, since no level lies below it; it
                        // starts the area lookup instead.
                        mHouseId = item.getId();
                        tvRoom.setText(item.getHouseName());
                        httpGetArea();
                    }
                });
                dialog.show();
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    private void httpGetArea() {
        GetAreaByHouseReq req = new GetAreaByHouseReq();
        req.setHouseId(mHouseId);
        mService.getAreaByHouseId(req).enqueue(new MyCallback<Result<GetAreaByHouseResp>>(mContext) {
            @Override
            protected void onSuccess(Result<GetAreaByHouseResp> result) {
                // The area exists only as this label's text; httpPublish reads it back from here.
                tvArea.setText(result.getData().getArea());
            }

            @Override
            protected void onFail(String message, int code) {
                ToastUtils.show(mContext, message);
            }
        });
    }

    private boolean validateForm() {
        // Checks run in form order and stop at the first problem, so only one toast shows.
        if (mHouseId == null) {
            ToastUtils.show(mContext, "请选择会议室所在房屋");
            return false;
        }
        if (etName.getText().toString().trim().length() == 0) {
            ToastUtils.show(mContext, "请输入会议室名称");
            return false;
        }
        // Capacity and price are checked only for being non-empty; their text is sent as typed.
        if (TextUtils.isEmpty(etPersons.getText())) {
            ToastUtils.show(mContext, "请输入容纳人数");
            return false;
        }
        if (TextUtils.isEmpty(etPrice.getText())) {
            ToastUtils.show(mContext, "请输入价格");
            return false;
        }
        return true;
    }

    private void httpPublish() {
        // Disabled until the request finishes so repeated taps cannot send the same boardroom
        // twice; both callbacks enable it again.
        tvPublish.setEnabled(false);
        showLoading();
        PublishBoardroomReq req = new PublishBoardroomReq();
        req.setParkId(mParkId);
        // Creator id, name and phone come from values stored through SPUtils.
        req.setCustomerUserId(SPUtils.get("customer_user_id"));
        req.setCreatorName(SPUtils.get("person_name"));
        req.setCreatorPhone(SPUtils.get("phone"));
        req.setStageId(mStageId);
        req.setBuildId(mBuildId);
        // The floor goes out by its name, not by its id.
        req.setGroundNumber(mFloorName);
        req.setHouseId(mHouseId);
        req.setArea(tvArea.getText().toString());
        req.setBoardroomName(etName.getText().toString().trim());
        req.setAvaliablePersons(etPersons.getText().toString());
        req.setSinglePrice(etPrice.getText().toString());
        // Every boardroom published from this screen gets VIEW_SCOPE_2.
        req.setViewScope(PublishBoardroomReq.VIEW_SCOPE_2);
        mService.publishBoardroom(req).enqueue(new MyCallback<Result<PublishBoardroomResp>>(mContext) {
            @Override
            protected void onSuccess(Result<PublishBoardroomResp> result) {
                hideLoading();
                tvPublish.setEnabled(true);
                ToastUtils.show(mContext, "发布成功");
                // The screen closes only on success; on failure the form stays filled for another
                // try.
                finish();
            }

            @Override
            protected void onFail(String message, int code) {
                hideLoading();
                tvPublish.setEnabled(true);
                ToastUtils.show(mContext, message);
            }
        });
    }
}
