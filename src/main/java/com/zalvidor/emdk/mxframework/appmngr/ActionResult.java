/*
 * Base for the detail handlers: it holds lists of accepted parameter names and values filled from
 * arrays, and a status string that starts as ERR_SUCCESS and is what getResult returns.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import java.util.ArrayList;

public class ActionResult 
{
			public ArrayList supportedParams = new ArrayList();
			public ArrayList supportedValues = new ArrayList();
			public String status = "ERR_SUCCESS";
			
			public String getResult()
			{
				return status;
			}
			
			public void addParams(String [] params)
			{
				for(int i=0; i<params.length; i++)
				{
					supportedParams.add(params[i]);
				}
			}
			
			public void addValues(String [] Values)
			{
				for(int i=0; i<Values.length; i++)
				{
					supportedValues.add(Values[i]);
				}	
			}
}
