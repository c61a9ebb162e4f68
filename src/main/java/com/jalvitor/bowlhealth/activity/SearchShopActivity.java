/*
 * Runs the shop-product search screen: the user types or picks a past term, the term is posted to
 * the search service, and the results fill a two-column staggered grid. Past terms are loaded from
 * and written back to stored preferences under one key, and up to five are shown when the screen
 * opens. Products added to the cart arrive as EventBus messages and trigger an image flying toward
 * the cart icon. The same messages also trigger an add-to-cart request that bumps the badge count.
 * onResume refreshes that count from the server. onDestroy undoes the handler, network and
 * EventBus hooks set up in onCreate.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.SearchVideoHistoryAdapter;
import com.jalvitor.bowlhealth.adapter.SearchShopResultAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.SearchShopResultResponseBean;
import com.jalvitor.bowlhealth.bean.ShopCarCountResponsBean;
import com.jalvitor.bowlhealth.message.AddSearchProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.BezierTypeEvaluator;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索商品列表页面
 */
public class SearchShopActivity extends Activity {

	@BindView(R.id.main_layout)
	RelativeLayout main_layout;
	@BindView(R.id.rl_back_layout)
	RelativeLayout rlBackLayout;
	@BindView(R.id.tv_search_shop)
	TextView tvSearchShop;
	@BindView(R.id.rl_delete_search_shop_layout)
	RelativeLayout rlDeleteSearchShopLayout;
	@BindView(R.id.ll_search_history_layout)
	LinearLayout llSearchHistoryLayout;
	@BindView(R.id.cy_search_history_list)
	RecyclerView cySearchHistoryList;
	@BindView(R.id.rl_clear_search_history_layout)
	RelativeLayout rlClearSearchHistoryLayout;
	@BindView(R.id.cy_search_result_list)
	RecyclerView cySearchResultList;
	@BindView(R.id.rl_no_search_result_layout)
	RelativeLayout rlNoSearchResultLayout;
	@BindView(R.id.iv_status_bg)
	ImageView ivStatusBg;
	@BindView(R.id.rl_car_count_layout)
	RelativeLayout rlCarCountLayout;
	@BindView(R.id.edt_search_shop)
	EditText edtSearchShop;
	@BindView(R.id.sm_search_result_layout)
	SmartRefreshLayout smSearchResultLayout;
	@BindView(R.id.tv_shop_car_count)
	TextView tvShopCarCount;
	/**
	 * Local copy of the cart badge number: reset from the server in onResume, then incremented
	 * once per successful add.
	 */
	private int carbuyCount = 0;
	/**
	 * Quantity sent with every add-to-cart request; nothing in this class changes it from 1.
	 */
	private int buyCount = 1;
	private SearchVideoHistoryAdapter searchHistoryAdapter;
	private SearchShopResultAdapter searchShopResultAdapter;
	private List<String> searchShopHistoryList;
	/**
	 * Shows the keyboard when its delayed message fires, which lets the layout settle before the
	 * EditText takes focus.
	 */
	private Handler showSoftHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AppUtil.showSoftInput(SearchShopActivity.this,edtSearchShop);
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_shop_page);
		AppUtil.fullScreen(this);
		ButterKnife.bind(this);
		// Light status-bar icons exist only from API 23, so older devices keep the default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Sizes the status-bar background view to the real status-bar height, e.g. 24dp at density
		// 3 gives 72 pixels, so content starts below the bar in full-screen mode.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivStatusBg.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = AppUtil.getStatusHeight(this);
		ivStatusBg.setLayoutParams(layoutParams);
		// The pending message is removed in onDestroy so it cannot fire after the activity is
		// gone.
		showSoftHandler.sendEmptyMessageDelayed(0,500);
		initData();
		cySearchHistoryList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtil.hideSoftInput(SearchShopActivity.this, edtSearchShop);
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // keyboard is hidden.
                return false;
            }
        });
		cySearchResultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtil.hideSoftInput(SearchShopActivity.this, edtSearchShop);
                return false;
            }
        });
        // Paired with the unregister in onDestroy; autoAddFoodAnima receives messages only between
        // the two.
        EventBus.getDefault().register(this);
	}

	/**
	 * Always asks for page "1": the results replace the list rather than append, and paging is
	 * disabled in initData.
	 */
	public void requestData(String content) {
		String json = UploadParamsUtils.getSearchShop(content, "1");
		OkGo.<String>post("http://api.shop-service.example:8810/search.html")
				.tag(this)
				.upJson(json)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String json = JsonUtils.getDecryptJson(response.body());
						SearchShopResultResponseBean responseBean = JsonUtils.getSearchShopResultResponseBean(json);
						// A response with null or empty data falls through to the no-result view,
						// but a null bean (decrypt or parse failure) leaves the screen as it was.
						if (responseBean != null && null != responseBean.data && responseBean.data.size() > 0) {
							searchResultBeanList.clear();
							searchResultBeanList.addAll(responseBean.data);
							rlNoSearchResultLayout.setVisibility(View.GONE);
							smSearchResultLayout.setVisibility(View.VISIBLE);
							// The adapter is created on the first non-empty result and handed
							// searchResultBeanList; later searches refill that list and notify.
							if (searchShopResultAdapter == null) {
								searchShopResultAdapter = new SearchShopResultAdapter(SearchShopActivity.this, searchResultBeanList);
								cySearchResultList.setAdapter(searchShopResultAdapter);
							} else {
								searchShopResultAdapter.notifyDataSetChanged();
							}
						} else {
							if (responseBean != null) {
								rlNoSearchResultLayout.setVisibility(View.VISIBLE);
								smSearchResultLayout.setVisibility(View.GONE);
							}
						}
					}
				});
	}

	private void initData() {
		// Pull-to-refresh, load-more and over-scroll are all off, so the layout acts only as a
		// container for the grid.
		smSearchResultLayout.setEnableRefresh(false);
		smSearchResultLayout.setEnableLoadMore(false);
		smSearchResultLayout.setEnableOverScrollDrag(false);
		// Spacing is 12dp between and around the two columns, converted to pixels for the current
		// density.
		cySearchResultList.addItemDecoration(new GridSpacingItemDecoration(2, AppUtil.dip2px(this, 12), true));
		cySearchResultList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		searchShopHistoryList = AppUtil.getStrListValue(this, "searchShopHistoryList");
		if (searchShopHistoryList != null && searchShopHistoryList.size() > 0) {
			llSearchHistoryLayout.setVisibility(View.VISIBLE);
			// Only the first five stored terms are shown, e.g. eight stored terms display as the
			// first five.
			if (searchShopHistoryList.size() > 5) {
				searchShopHistoryList = searchShopHistoryList.subList(0, 5);
			}
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			cySearchHistoryList.setLayoutManager(layoutManager);
			if (searchHistoryAdapter == null) {
				// The history adapter gets searHistoryHandler, which runs a search when a past
				// term is picked.
				searchHistoryAdapter = new SearchVideoHistoryAdapter(this, searchShopHistoryList, searHistoryHandler);
				cySearchHistoryList.setAdapter(searchHistoryAdapter);
			} else {
				searchHistoryAdapter.notifyDataSetChanged();
			}
		}
		edtSearchShop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed; other editor actions return false
				// and keep their default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String content = edtSearchShop.getText().toString().trim();
					// Blank or whitespace-only input does nothing, yet the search action is still
					// consumed.
					if (!TextUtils.isEmpty(content)) {
						llSearchHistoryLayout.setVisibility(View.GONE);
						requestData(edtSearchShop.getText().toString().trim());
						InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
						}
						if (searchShopHistoryList != null) {
							// A new term goes to the front of the history; a term already present
							// keeps its position and is not duplicated.
							if (!searchShopHistoryList.contains(edtSearchShop.getText().toString().trim())) {
								searchShopHistoryList.add(0, edtSearchShop.getText().toString().trim());
							}
							AppUtil.putStrListValue(SearchShopActivity.this, "searchShopHistoryList", searchShopHistoryList);
						} else {
							List<String> newList = new ArrayList<>();
							newList.add(edtSearchShop.getText().toString().trim());
						}
					}
					return true;
				}
				return false;
			}
		});
		edtSearchShop.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button shows only when the trimmed text is non-empty, so a field of
				// spaces hides it.
				if (!TextUtils.isEmpty(edtSearchShop.getText().toString().trim())) {
					rlDeleteSearchShopLayout.setVisibility(View.VISIBLE);
				} else {
					rlDeleteSearchShopLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Set here rather than through @OnClick, whose id list below does not include the clear
		// button.
		rlDeleteSearchShopLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edtSearchShop.setText("");
			}
		});
	}

	@OnClick({R.id.rl_back_layout, R.id.tv_search_shop, R.id.rl_clear_search_history_layout, R.id.rl_car_count_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_back_layout:
				// Closes the screen first, then hides the keyboard it may have left open.
				onBackPressed();
				AppUtil.hideKeyBoard(this);
				break;
			case R.id.tv_search_shop:
				// Mirrors the keyboard search action: save the term to history, then request
				// results and hide the keyboard.
				if (!TextUtils.isEmpty(edtSearchShop.getText().toString().trim())) {
					llSearchHistoryLayout.setVisibility(View.GONE);
					if (searchShopHistoryList != null) {
						if (!searchShopHistoryList.contains(edtSearchShop.getText().toString().trim())) {
							searchShopHistoryList.add(0, edtSearchShop.getText().toString().trim());
						}
						AppUtil.putStrListValue(this, "searchShopHistoryList", searchShopHistoryList);
					} else {
						List<String> newList = new ArrayList<>();
						newList.add(edtSearchShop.getText().toString().trim());
					}
					requestData(edtSearchShop.getText().toString().trim());
					AppUtil.hideKeyBoard(this);
					llSearchHistoryLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.rl_clear_search_history_layout:
				// Clears both the stored list and the in-memory one, so a later search in this
				// session starts a fresh history.
				AppUtil.removeStrList(this, "searchShopHistoryList");
				if (searchShopHistoryList != null) {
					searchShopHistoryList.clear();
				}
				llSearchHistoryLayout.setVisibility(View.GONE);
				break;
			case R.id.rl_car_count_layout:
				// Logged-in users open the cart; others are sent to the verification-code screen
				// instead.
				if (UserInfoUtils.getLoginUserInfo(this) != null) {
					startActivity(new Intent(this, ShopCarActivity.class));
				} else {
					startActivity(new Intent(this, GetVerCodeActivity.class));
				}

				break;
		}
	}

	/**
	 * Delivered on the main thread, so the animation can add and move views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void autoAddFoodAnima(AddSearchProductToCarMessage addSearchProductToCarMessage) {
		if (addSearchProductToCarMessage != null) {
			addToShopCarAnimation(addSearchProductToCarMessage.iamgeDrawable, cySearchResultList, addSearchProductToCarMessage.productId, addSearchProductToCarMessage.productGoodId, addSearchProductToCarMessage.startView);
		}

	}


	List<SearchShopResultResponseBean.SearchResultBean> searchResultBeanList = new ArrayList<>();
	/**
	 * Expects msg.obj to be a non-null String term; it fills the field, puts the cursor at the end
	 * and searches.
	 */
	private Handler searHistoryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String content = (String) msg.obj;
			requestData(content);
			edtSearchShop.setText(content);
			edtSearchShop.setSelection(content.length());
			AppUtil.hideSoftInput(SearchShopActivity.this, edtSearchShop);
			llSearchHistoryLayout.setVisibility(View.GONE);
		}
	};

	//添加到购物车动画
	private void addToShopCarAnimation(Drawable iamgeDrawable, RecyclerView shopFoodItemList, String shopId, String goodId, View startView) {
		int[] start_location = new int[2];
		int[] carTotalLocation = new int[2];
		int[] listLeftLocation = new int[2];
		startView.getLocationInWindow(start_location);// 获取点击商品图片的位置
		rlCarCountLayout.getLocationInWindow(carTotalLocation);// 购物车图标的位置
		shopFoodItemList.getLocationOnScreen(listLeftLocation);

		PointF startP = new PointF();
		PointF endP = new PointF();
		PointF controlP = new PointF();// 坐标

		// The start is offset 20dp right and 132dp down from the tapped image, with y measured
		// from the list's top. Example: image at y 700, list at 300, 132dp = 264 pixels at density
		// 2, so startP.y = 664.
		startP.x = start_location[0] + AppUtil.dip2px(SearchShopActivity.this, 20);
		startP.y = start_location[1] - listLeftLocation[1] + AppUtil.dip2px(SearchShopActivity.this, 132);



		// The end sits 40dp left of the cart icon and 40dp below it, again measured from the
		// list's top.
		endP.x = carTotalLocation[0] - AppUtil.dip2px(SearchShopActivity.this, 40);// 小球终点的位置
		endP.y = carTotalLocation[1] - listLeftLocation[1] + AppUtil.dip2px(SearchShopActivity.this, 40);

		// The control point takes the end's x and the start's y, and is passed to
		// BezierTypeEvaluator along with the start and end points.
		controlP.x = endP.x;
		controlP.y = startP.y;

		final RoundedImageView imageView = new RoundedImageView(this);
		imageView.setOval(true);//设置椭圆形
		// Added to the layout before its size is set, because a view has no layout params until it
		// has a parent.
		main_layout.addView(imageView);
		imageView.setImageDrawable(iamgeDrawable);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.getLayoutParams().width = (AppUtil.dip2px(SearchShopActivity.this, 80));
		imageView.getLayoutParams().height = (AppUtil.dip2px(SearchShopActivity.this, 80));
		imageView.mutateBackground(true);//开启背景
		imageView.setBackgroundColor(Color.WHITE);//设置白色背景
		imageView.setVisibility(View.VISIBLE);
		imageView.setX(startP.x);
		imageView.setY(startP.y);


		ValueAnimator valueAnimator = ValueAnimator.ofObject(
				new BezierTypeEvaluator(controlP), startP, endP);// object 使用自定义的估值器evaluator，传入起点终点的point值
		valueAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						PointF pointF = (PointF) animation.getAnimatedValue();
						imageView.setX(pointF.x);
						imageView.setY(pointF.y);
					}
				});
		ObjectAnimator alphaAnimator = new ObjectAnimator();
		alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f);

		AnimatorSet set = new AnimatorSet();
		// Movement and fade from opaque to transparent run together, both lasting 600ms.
		set.play(valueAnimator).with(alphaAnimator);
		set.setDuration(600);
		set.start();

		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The temporary image is removed once the path ends, so repeated adds do not pile
				// views up in main_layout.
				imageView.setVisibility(View.GONE);
				main_layout.removeView(imageView);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		// The request starts right away, without waiting for the animation to finish.
		addToCAR(shopId, goodId);
	}

	private void addToCAR(String productId, String productGoodId) {
		// Both ids must be numeric strings; any other string makes Integer.valueOf throw before a
		// request is sent.
		String json = UploadParamsUtils.addToShopCar(Integer.valueOf(productId), Integer.valueOf(productGoodId), buyCount);
		OkGo.<String>post("http://api.shop-service.example:8810/cart/addtocart.html")
				.tag(this)
				.upJson(json)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String json = JsonUtils.getDecryptJson(response.body());
						BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(json);
						// Code 200 bumps the badge by one, e.g. 3 to 4; code 205 sends the user to
						// log in again; any other code shows the server's message.
						if (baseResponseBean != null && baseResponseBean.code == 200) {
							carbuyCount++;
							tvShopCarCount.setText(carbuyCount + "");
							tvShopCarCount.setVisibility(View.VISIBLE);
						} else if (baseResponseBean != null && baseResponseBean.code == 205) {
							AppUtil.reStartLogin(SearchShopActivity.this);
						} else {
							if (baseResponseBean != null) {
								Toast.makeText(SearchShopActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
							}
						}
					}

				});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every resume while logged in, so the badge catches up with cart changes made on
		// other screens.
		if(UserInfoUtils.getLoginUserInfo(this) != null){
			OkGo.<String>post("http://api.shop-service.example:8810/cart/cartproductnumber.html")
					.tag(this)
					.execute(new StringCallback() {
						@Override
						public void onSuccess(Response<String> response) {
							String json = JsonUtils.getDecryptJson(response.body());
							ShopCarCountResponsBean baseResponseBean = JsonUtils.getShopCarCountResponsBean(json);
							if (baseResponseBean != null) {
								carbuyCount = baseResponseBean.data;
							}
							// A count of zero or a failed parse hides the badge rather than
							// showing 0.
							if(baseResponseBean != null && baseResponseBean.data > 0){
								tvShopCarCount.setText(baseResponseBean.data + "");
								tvShopCarCount.setVisibility(View.VISIBLE);
							}else{
								tvShopCarCount.setVisibility(View.GONE);
							}
						}
					});
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		showSoftHandler.removeCallbacksAndMessages(null);
		searHistoryHandler.removeCallbacksAndMessages(null);
		// Cancels every request tagged with this activity, so no callback touches views after
		// destruction.
		OkGo.getInstance().cancelTag(this);
		EventBus.getDefault().unregister(this);
	}
}
