/*
 * Wraps an ORMLite Dao for OnlineRTMBean rows, keyed by Integer id, over the database of the
 * shared DBHelper. The constructor fetches the Dao once, and every method delegates to it. Write
 * methods and list queries log the SQL error and go on, so a failure looks like no change, a null
 * or an empty list. queryForName, both queryForEq methods and isAuthorExit instead rethrow as
 * RuntimeException. Column strings such as "endTime", "startTime", "timeStatus" and
 * "alarmClockName" must match the bean's column names.
 */
package com.belsalin.phoneeducition.db;

import android.content.Context;
import android.util.Log;

import com.belsalin.phoneeducition.bean.OnlineRTMBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OnLineServiceRTMDao {

	/**
	 * Set only in the constructor. If getDao fails it stays null, so methods that catch Exception
	 * return empty lists and the others throw.
	 */
	private Dao<OnlineRTMBean, Integer> authorDao;

	private DBHelper dbHelper;

	public OnLineServiceRTMDao(Context context) {
		// Every instance of this class shares the one helper and therefore the same database.
		dbHelper = DBHelper.getInstance(context);
		try {
			authorDao = dbHelper.getDao(OnlineRTMBean.class);
		} catch (Exception e) {
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao=  "+e.toString());
			e.printStackTrace();
		}
	}

	public synchronized void add(OnlineRTMBean data) {
		try {

			// create returns the number of rows inserted, which is written to the log. This is the
			// only synchronized method.
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao create =  "+authorDao.create(data));
		} catch (SQLException e) {
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao add e =  "+e.toString());
			e.printStackTrace();
		}
	}
	public void addOrUpdate(OnlineRTMBean data) {
		try {
			// Inserts when no row has the bean's id, otherwise overwrites that row.
			authorDao.createOrUpdate(data);
		} catch (SQLException e) {
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao addOrUpdate =  "+e.toString());
			e.printStackTrace();
		}
	}
	

	public void delete(OnlineRTMBean bean) {		
		try {
			// The row is matched by the bean's id.
			authorDao.delete(bean);
		} catch (SQLException e) {
			Log.e("OnLineServiceRTMDao", "e = "+e.toString());
			e.printStackTrace();
		}

	}

	public void deleteList(List<OnlineRTMBean> list) {
		try {
			authorDao.delete(list);
		} catch (SQLException e) {
			// Unlike the other methods, this failure is only printed and not sent to Log.
			e.printStackTrace();
		}

	}

	public void update(OnlineRTMBean data) {
		try {
			// Logs the count of changed rows, which is 0 when no row has the bean's id.
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao update =  "+authorDao.update(data));
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao update e =  "+e.toString());
		}

	}

	public OnlineRTMBean queryForName(String name) {
		try {
			List<OnlineRTMBean> list=authorDao.queryForEq("alarmClockName",
					name);
			// Only the first match is returned, so with duplicate names the result depends on the
			// database's row order. It is null when nothing matches.
			if (list != null && list.size() > 0)
				return list.get(0);
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao queryForName =  "+e.toString());
			
			throw new RuntimeException("查找出现异常.");
		}
	}
	public OnlineRTMBean query(int id) {
		try {
			// Null both when no row has this id and when the query fails.
			return authorDao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<OnlineRTMBean> queryForAll() {
		// This empty list is what the caller gets if the query throws.
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			sectionList = authorDao.queryForAll();
		} catch (Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}


	/**
	 * 查询 endTime 大于给定值的数据
	 */
	public List<OnlineRTMBean> queryGt(long endTime) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			// Strictly greater. A row whose endTime equals the argument is left out here and
			// returned by queryLe.
			sectionList = authorDao.queryBuilder().where().gt("endTime", endTime)
					.query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}

	public List<OnlineRTMBean> queryLe(long endTime) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			// Together with queryGt this splits the rows at endTime without overlap: for 100, a
			// row with endTime 100 lands here.
			sectionList = authorDao.queryBuilder().where().le("endTime", endTime)
					.query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}

	public List<OnlineRTMBean> queryEQ(String timeString) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			sectionList = authorDao.queryForEq("timeString",
					timeString);
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}

	public List<OnlineRTMBean> queryEQ(long startTime) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			sectionList = authorDao.queryBuilder().where().eq("startTime",
					startTime).query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}


	public List<OnlineRTMBean> queryEQ(long startTime, String alarmClockName) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			sectionList = authorDao.queryBuilder().where().eq("startTime", startTime).and().eq("alarmClockName", alarmClockName).query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}


	public List<OnlineRTMBean> queryEQ(int timeStatus, long timeLong) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			// Matches rows with the given timeStatus whose endTime is at or before timeLong.
			sectionList = authorDao.queryBuilder().where().eq("timeStatus", timeStatus).and().le("endTime", timeLong).query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}
	

	
	public List<OnlineRTMBean> queryGeAndLe(long startTime,long endTime,String key) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			// key names the column. The bound excludes startTime and includes endTime: for 10 and
			// 20, whole values 11 to 20 match.
			sectionList = authorDao.queryBuilder().where().gt(key, startTime).and().le(key, endTime).query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}	
	public List<OnlineRTMBean> queryEQTime(String key,long startTime) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			sectionList = authorDao.queryBuilder().where().eq(key, key).and().le("endTime", startTime).query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}
	
	public List<OnlineRTMBean> queryEQ(String key,long value) {
		List<OnlineRTMBean> sectionList = new ArrayList<OnlineRTMBean>();
		try {
			// Returns every row whose named column equals value, or an empty list.
			sectionList = authorDao.queryBuilder().where().eq(key, value).query();
		} catch(Exception e) {
			Log.e("OnLineServiceRTMDao", e.toString());
			e.printStackTrace();
		}
		return sectionList;
	}
	public OnlineRTMBean queryForEq(String key,long value) {
		try {
			// Returns the first match or null, but unlike queryEQ(String, long) it rethrows a
			// failure.
			List<OnlineRTMBean> list=authorDao.queryForEq(key, value);
			if (list != null && list.size() > 0)
				return list.get(0);
			return null;
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao queryForName =  "+e.toString());
			
			throw new RuntimeException("查找出现异常.");
		}
	}
	public List<OnlineRTMBean> queryForEq(String key,int value) {
		try {
			// Returns ORMLite's result list directly, which is empty when nothing matches.
			return authorDao.queryForEq(key, value);
		} catch (SQLException e) {
			e.printStackTrace();
			Log.e("OnLineServiceRTMDao", "OnLineServiceRTMDao queryForName =  "+e.toString());
			
			throw new RuntimeException("查找出现异常.");
		}
	}

	/**
	 * 判断是否存在相应的数据
	 */
	public boolean isAuthorExit(String alarmClockName) {
		try {
			List<OnlineRTMBean> list=authorDao.queryForEq("alarmClockName",
					alarmClockName);
			// True when at least one row has this alarmClockName.
			return list != null && list.size() > 0 ? true : false;
		} catch (SQLException e) {
			Log.e("OnLineServiceRTMDao",  e.toString());
			e.printStackTrace();
			throw new RuntimeException("查找用户异常.");
		}
	}

}
