/*
 * Keeps a set of package names in a private app file as one colon-separated line. loadList reads
 * and splits that line, and returns an empty list when the file is missing or unreadable. add and
 * remove load the list, change it and write it back, and the file is deleted when its last name
 * goes.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DisabledAppStore 
{
	private Context context;
	
	DisabledAppStore(Context context)
	{
		this.context = context;
	}
	
	private void saveList(ArrayList list)
	{
		// Callers pass only lists with at least one name, since get(0) is read unguarded. Example:
		// [a, b] is written as a:b.
		String out = (String)list.get(0);
		
		for(int i=1; i<list.size(); i++)
			out = out + ":" + (String)list.get(i);
		
		FileOutputStream outputStream;

		try{
			   // MODE_PRIVATE replaces any earlier contents instead of appending to them.
			   outputStream = context.openFileOutput("disabledAppList", Context.MODE_PRIVATE);
			   outputStream.write(out.getBytes());
			   outputStream.close();
			  }
			  catch (FileNotFoundException e) 
		  {
			   Log.e("AppMgr", "Failed to create disabledAppList");
		  }
			catch (IOException e) 
		  {
			   Log.e("AppMgr", "Faile to write disabledAppList");
		  }
		
	}
	
	private void deleteList()
	{
		context.deleteFile("disabledAppList");
	}
	
	public ArrayList loadList()
	{
		String input = null;
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream dis = null;
		ArrayList list = new ArrayList();
		
       try 
       {
    	  fis = context.openFileInput("disabledAppList");
    	  bis = new BufferedInputStream(fis);
    	  dis = new DataInputStream(bis);
           
    	  // Only the first line is read, and names are split on ':', so a name containing a colon
    	  // would come back as two entries.
    	  input = dis.readLine();
    	  
    	  String [] packages;
    
    	  packages = input.split(":");
    	  for(int i=0; i<packages.length; i++)
    		  list.add(packages[i]);
		  
		  dis.close();
		  bis.close();
		  fis.close();
       }
       catch (FileNotFoundException e) 
       {
		   Log.e("AppMgr", "disabledAppList not found");
       }
       catch (IOException e) 
       {
		   Log.e("AppMgr", "IO Exception reading disabledAppList");
       }
		
       return list;
	}
	
	public void add(String name)
	{
		ArrayList list = loadList();
		
		if(list.size() == 0)
		{
			list.add(name);
			saveList(list);
		}
		else
		{
			// Names already stored are skipped, so the file never holds duplicates.
			if(list.contains(name) == false)
			{
				
				list.add(name);
				saveList(list);
			}
		}
		
	}
	
	public void remove(String name)
	{
		ArrayList list = loadList();
		
		if(list.size() == 0)
			return;
		
		// With a single entry the file is deleted rather than rewritten empty; with more entries,
		// the name is removed and the rest is saved again.
		if(list.size() == 1)
		{
			if(((String)list.get(0)).equals(name))
				deleteList();
		}
		else
		{
			if(list.contains(name))
			{
				list.remove(name);
				deleteList();
				saveList(list);
			}
		}
			
	}
}
