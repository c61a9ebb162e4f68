/*
 * Builds a custom training: a title field with a live character counter, a reorderable list that
 * is dragged by long press, a bottom picker for the repeat count and a second picker for rest
 * time. onCreate registers with EventBus and fills the three lists in initData before the adapter
 * wraps mDatas. From then on the adapter, the drag callback and the event handler all read and
 * change that same list. EditorMyTrainMessage events arrive on the main thread and either drop an
 * entry from mDatas or open the rest time picker, and onDestroy unregisters. Tapping the add row
 * opens CreateMyTrainActivity3 for a result.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.MyAddTrainAdapter;
import com.jalvitor.bowlhealth.message.EditorMyTrainMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateMyTrainActivity2 extends BaseActivity {


    @BindView(R.id.edt_my_train_title)
    EditText edtMyTrainTitle;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;
    @BindView(R.id.tv_repeat_count)
    TextView tvRepeatCount;
    @BindView(R.id.rl_repeat_count_layout)
    RelativeLayout rlRepeatCountLayout;
    @BindView(R.id.cy_my_train_list)
    RecyclerView cyMyTrainList;
    @BindView(R.id.rl_add_train_layout)
    RelativeLayout rlAddTrainLayout;

    /**
     * Single list shared by the adapter, the drag callback and the delete event, so changing it
     * directly changes what the adapter shows once it is notified.
     */
    private List<String> mDatas = new ArrayList<>();

    private MyAddTrainAdapter myTrainAdapter;

    /**
     * Request code used when CreateMyTrainActivity3 is started for a result.
     */
    private static int REQUEST_SELECT_TRAIN_CODE = 1;

    /**
     * The picker is kept in a field so that the cancel and confirm buttons in its custom layout
     * can dismiss it.
     */
    private OptionsPickerView pvCustomOptions;
    private List<String> repeatCountList = new ArrayList<>();
    private OptionsPickerView pvCustomRestTimeOptions;
    private List<String> resetTimeList = new ArrayList<>();

    /**
     * getMovementFlags rewrites both flag fields on each call, so they only hold the last computed
     * values.
     */
    private int dragFlags;
    private int swipeFlags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_my_train_page2;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both toolbar lookups are null-checked, so the screen still starts if the base layout
        // lacks those views.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("保存");
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("创建自定义训练");
        }

        // The light status bar flag needs API 23, so it is set only there, together with laying
        // the content out under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must be matched by the unregister in onDestroy, or EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        // Fills mDatas before the adapter is built, so the first layout shows all ten rows without
        // a notify call.
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyMyTrainList.setLayoutManager(linearLayoutManager);

        myTrainAdapter = new MyAddTrainAdapter(this, mDatas);
        cyMyTrainList.setAdapter(myTrainAdapter);

        edtMyTrainTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the trimmed text, so "  abc " shows "3/15". The 15 is only
                // display text and nothing here limits the input.
                tvInputCount.setText(edtMyTrainTitle.getText().toString().trim().length() + "/15");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // The list uses a LinearLayoutManager, so the vertical-only branch applies. The
                // four-way branch takes effect only if the manager is changed to a grid.
                if (cyMyTrainList.getLayoutManager() instanceof GridLayoutManager) {
                    //设置拖拽方向为上下左右
                    dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                    //不支持滑动，设为0
                    swipeFlags = 0;
                } else {
                    //设置拖拽方向为上下
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    swipeFlags = 0;
                }
                //将方向参数设置进去
                return makeMovementFlags(dragFlags, swipeFlags);

            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                //获取原来得位置
                int fromPosition = viewHolder.getAdapterPosition();
                //获取现在得位置
                int toPosition = target.getAdapterPosition();
                // Swapping one step at a time keeps the order of the other items. Moving from 1 to
                // 3 swaps (1,2) and then (2,3), so the dragged item lands at 3 and the old items 2
                // and 3 each shift up by one.
                if (fromPosition < toPosition) {
                    //向下交换位置
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mDatas, i, i + 1);
                    }
                } else {
                    //向上交换位置
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mDatas, i, i - 1);
                    }
                }
                //通知列表条目移动
                myTrainAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts on a long press of any row, with no separate handle.
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Grays the row while it is being dragged. clearView resets it to transparent once
                // the drop ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //设置未选中状态
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });
        //绑定
        touchHelper.attachToRecyclerView(cyMyTrainList);

    }

    /**
     * Ten entries per list: "0" to "9" for items and repeat counts, and "0秒" to "9秒" for rest
     * times. The index in each list equals its number.
     */
    private void initData() {
        for (int i = 0; i < 10; i++) {
            mDatas.add("" + i);
            repeatCountList.add("" + i);
            resetTimeList.add(i + "秒");
        }
    }


    /**
     * Both rows are wired here by the binding class, and the view id picks the action.
     */
    @OnClick({R.id.rl_repeat_count_layout, R.id.rl_add_train_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_repeat_count_layout:
                showRepeatCountDialog();
                break;
            case R.id.rl_add_train_layout:
                startActivityForResult(new Intent(this, CreateMyTrainActivity3.class), REQUEST_SELECT_TRAIN_CODE);
                break;
        }
    }

    /**
     * A new picker is built on each call and replaces the old one in pvCustomOptions.
     */
    private void showRepeatCountDialog() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = repeatCountList.get(options1);
                tvRepeatCount.setText(tx + "次");
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_cancle and tv_comfirm, or findViewById
                        // returns null and setting the listener throws.
                        final TextView cancelView = v.findViewById(R.id.tv_cancle);
                        final TextView comfirmView = v.findViewById(R.id.tv_comfirm);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                        comfirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current selection to the select listener
                                // above before closing. Cancel only dismisses, so tvRepeatCount
                                // keeps its old text.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvCustomOptions.setPicker(repeatCountList);
        pvCustomOptions.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EditorMyTrainMessage bean) {
        // Events that arrive before the adapter exists are ignored.
        if (bean != null && myTrainAdapter != null) {
            // type must be non-null, and any value other than "delete" or "resetTime" does
            // nothing.
            if (bean.type.equals("delete")) {
                // bean.position must name an existing entry of mDatas, or the remove throws.
                // notifyDataSetChanged rebinds every row, so positions held by later rows are
                // refreshed too.
                mDatas.remove(bean.position);
                myTrainAdapter.notifyDataSetChanged();
            } else if (bean.type.equals("resetTime")) {
                showRestTimeDialog();
            }
        }
    }


    /**
     * Same setup as the repeat picker, but over resetTimeList and using its own field so its
     * buttons dismiss this picker.
     */
    private void showRestTimeDialog() {
        pvCustomRestTimeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
            }
        })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView cancelView = v.findViewById(R.id.tv_cancle);
                        final TextView comfirmView = v.findViewById(R.id.tv_comfirm);
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomRestTimeOptions.dismiss();
                            }
                        });

                        comfirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomRestTimeOptions.returnData();
                                pvCustomRestTimeOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        pvCustomRestTimeOptions.setPicker(resetTimeList);
        pvCustomRestTimeOptions.show();
    }
}
