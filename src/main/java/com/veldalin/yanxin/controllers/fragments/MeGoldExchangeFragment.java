/*
 * Shows a pull-to-refresh list of gold exchange entries loaded through the data manager.
 * onInitManager creates the managers, and onLoadElement builds the refresh manager. Its onCreate
 * callback stores the list manager, binds the item adapter, starts the first load with a loading
 * overlay and registers an "updateChangeStatus" event that redraws the rows. A pull refresh
 * reloads without the overlay, and initData relies on listManager having been set in onCreate.
 */
package com.veldalin.yanxin.controllers.fragments;

import android.content.Intent;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.GoldExchangeAdapterInject;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IDataManager;
import com.veldalin.yanxin.managers.source.interfaces.ITongjiManager;
import com.veldalin.yanxin.models.DataAppModel;
import com.veldalin.yanxin.models.DataGoldExchangeModel;
import com.sn.annotation.SNInjectElement;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.interfaces.SNPullRefreshManagerListener;
import com.sn.interfaces.SNThreadDelayedListener;
import com.sn.main.SNElement;

import java.util.List;

/**
 * 金币兑换的fragment
 * 
 * @see GoldExchangeAdapterInject listview的item初始
 */
public class MeGoldExchangeFragment extends BaseFragment
{

	/** 列表数据管理 */
	SNRefreshManager<DataGoldExchangeModel> listManager;

	/** 统计管理 */
	ITongjiManager tongjiManager;

	/** 数据管理 */
	IDataManager dataManager;

	/** 布局：金币兑换ListView控件 */
	@SNInjectElement(id = R.id.lvGlodExchange)
	SNElement lvGlodExchange;

	/** 布局：金币兑换的父RefreshLayout控件 */
	@SNInjectElement(id = R.id.rlGlodExchange)
	SNElement rlGlodExchange;

	@Override
	public void onInitManager()
	{
		super.onInitManager();

		// 统计管理
		tongjiManager = ManagerFactory.instance($).createTongjiManager();

		// 数据管理
		dataManager = ManagerFactory.instance($).createDataManager();
	}

	@Override
	public int onLayout()
	{
		return R.layout.fragment_me_goldexchange;
	}

	@Override
	public void onLoadElement(SNElement element)
	{
		super.onLoadElement(element);

		initUI();
	}

	/**
	 * 初始化控件
	 */
	private void initUI()
	{
		$.createRefreshManager(rlGlodExchange, new SNPullRefreshManagerListener()
		{
			@Override
			public void onLoadMore(SNRefreshManager manager)
			{
			}

			@Override
			public void onRefresh(SNRefreshManager manager)
			{
				// Passing false skips the loading overlay, since the pull-to-refresh indicator
				// already shows progress.
				initData(false);
			}

			@Override
			public void onCreate(SNRefreshManager _listManager)
			{
				listManager = _listManager;

				lvGlodExchange.bindListAdapter(listManager, R.layout.adapter_goldexchange_item,
						GoldExchangeAdapterInject.class);

				// The first load runs only after listManager and the adapter exist, so the result
				// callback can fill them.
				initData(true);

				// 创建刷新事件
				$.setAppEventListener("updateChangeStatus", new SNAppEventListener()
				{
					@Override
					public void onEvent(Intent intent)
					{
						// Only redraws the rows already bound; no data is fetched again.
						lvGlodExchange.listAdapter().notifyDataSetChanged();
					}
				});
			}
		});
	}

	/**
	 * 初始化数据
	 * 
	 * @param refresh
	 *            是否显示加载动画
	 */
	void initData(final boolean refresh)
	{
		if (refresh)
			$.openLoading();

		// The request starts after a 10 delay, and the overlay opened above is closed only inside
		// the result callback.
		$.util.threadDelayed(10, new SNThreadDelayedListener()
		{
			@Override
			public void onFinish()
			{
				dataManager.getDataBase(new AsyncManagerListener()
				{
					@Override
					public void onResult(AsyncManagerResult result)
					{
						if (refresh)
							$.closeLoading();

						if (result.isSuccess())
						{
							List<DataGoldExchangeModel> changes = result.getResult(DataAppModel.class).getGoldExchanges();

							// Only the first load drops the last entry when its title contains
							// "诗经"; a pull refresh keeps it. The empty check keeps get(size - 1)
							// from failing on an empty list.
							if (refresh && !changes.isEmpty()
									&& changes.get(changes.size() - 1).getTitle().contains("诗经"))
								changes.remove(changes.size() - 1);

							listManager.setData(changes);
						} else
						{
							getBaseActivity().toast(result.getMessage());
						}

						// Called on success and failure alike so the refresh state always ends; on
						// failure the previous rows stay shown.
						listManager.success();
					}
				});
			}
		});
	}
}
