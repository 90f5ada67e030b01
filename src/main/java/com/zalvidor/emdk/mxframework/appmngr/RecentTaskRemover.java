/*
 * Clears the recent tasks list while keeping the tasks of the launcher package and of a given set
 * of protected packages. The constructor gets the activity manager and looks up its
 * removeTask(int, int) method by reflection. Lookup failures are only logged, and a method left
 * unset makes every later removal return false.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

public class RecentTaskRemover
{
	private static String logTag = "ActivityManagerHelper";
	private Method removeTaskMethod;
	private ActivityManager activityManager = null;
	
	public RecentTaskRemover(Context context)
	{
		Class ActivityManagerClass;
		try {
			ActivityManagerClass = Class.forName("android.app.ActivityManager");
			
			activityManager = ((ActivityManager)(context.getSystemService(
					Context.ACTIVITY_SERVICE))); 
			// removeTask is hidden, so it is looked up by reflection
			this.removeTaskMethod = ActivityManagerClass	
					.getMethod("removeTask", int.class,int.class);
			this.removeTaskMethod.setAccessible(true);
		 } catch (ClassNotFoundException e) {
			 Log.e(logTag, "No Such Class Found Exception", e);
		 } catch(Exception e) {
			 Log.e(logTag, "General Exception occurred", e);
		 }
	}

	public void removeRecentTasks(List protectedListPackages)
	{
		// Integer.MAX_VALUE as the limit asks for the whole recent list.
		List<ActivityManager.RecentTaskInfo> recentTasks = 
				activityManager
						     .getRecentTasks(	Integer.MAX_VALUE,
						    						ActivityManager.RECENT_IGNORE_UNAVAILABLE);
		
		for (int i = 0; i<recentTasks.size(); i++)
		{				
			String packageName = recentTasks
						  			 .get(i)
						  			 .baseIntent
						  			 .getComponent()
						  			 .getPackageName();
			
			// the home launcher is never removed
			if (packageName.compareToIgnoreCase("com.android.launcher") != 0)
			{
				//exclude the package if in protectedProcesses list.
				if (protectedListPackages == null) {
					
					// With a null list, every task except the launcher's is removed by its
					// persistentId with flag 0. A failed removal is logged inside removeTask, and
					// the loop goes on.
					if (!removeTask(recentTasks
										.get(i).persistentId,
										0))
					{
						continue;
					}
				} else {
					if (protectedListPackages.contains(packageName) == false)
					{
						if (!removeTask(recentTasks
											.get(i).persistentId,
											0))
						{
							continue;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns false whenever the reflective call throws, including when the constructor failed to
	 * find the method.
	 */
	public boolean removeTask(int Id, int flag)
	{
		boolean wasRemoved = false;
		try {
			wasRemoved =(Boolean)(
                           this.removeTaskMethod
                               .invoke( activityManager, Id, flag));
			
		} catch(Exception e) {
			Log.e(logTag, "Task removal failed", e);
		}
		return wasRemoved;
	}
}
