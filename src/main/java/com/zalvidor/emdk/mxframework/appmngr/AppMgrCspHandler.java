/*
 * Answers framework calls for the AppMgr area. invoke rejects callers that are not the MX
 * framework and documents newer than DSD 4.4, then takes one of two paths. A characteristic query
 * is answered by buildAppStateResponse, which reports the enabled and disabled applications as
 * XML. Any other payload has its Package, APK and ProtectedListPackage fragments stripped when
 * their detail entries are present. It is then passed to the service's handleCommand, and the
 * reply's AppMgr element is set to 4.4. Per-call state lives in static and service fields, so
 * invoke is synchronized.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalvidor.emdk.mxframework.MxFrameworkStub;
import com.zalvidor.emdk.xml.XmlDocument;
import com.zalvidor.emdk.xml.XmlHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class AppMgrCspHandler extends MxFrameworkStub 
{
	final MxAppMngrCSPService service;
	
	AppMgrCspHandler(MxAppMngrCSPService service) 
	{
		this.service = service;
	}
	
	/**
	 * Emits an EnableApplication block if any installed app is in the default or enabled state,
	 * and a DisableApplication block if any is disabled. The package lists inside come from
	 * service.buildPackageList. If listing the apps throws, the string built so far is returned,
	 * which may be empty.
	 */
	private String buildAppStateResponse(XmlDocument responseDocument)
	{
	  String msg = "";
	  boolean enableFlag = false;
	  boolean disableFlag = false;
	  PackageManager pm = service.getPackageManager();
      
      // Rebuilt on every query and filled in the same order as service.applist, so entries from an
      // earlier call never carry over.
      service.appCategories = new ArrayList();
      
      try
      {
    	  service.applist = pm.getInstalledApplications(PackageManager.GET_META_DATA);
    	  ApplicationInfo appInfo;
    	  Iterator <ApplicationInfo>itr = service.applist.iterator();
    	  int count = 0;
    	  while(itr.hasNext())
    	  {
    		  appInfo = itr.next();
    		  try
    		  {
    			  service.appCategories.add(count++, pm.getApplicationEnabledSetting(appInfo.packageName));
    		  }
    		  catch(NullPointerException npe)
    		  {
    			  npe.printStackTrace();
    		  }
    	  }
    	  
    	  // Stops at the first entry that completes the pair, because once both flags are true no
    	  // later entry can change the output. Example: states DEFAULT, ENABLED, DISABLED set
    	  // enableFlag at i=0, leave it at i=1, then set disableFlag and break at i=2.
    	  for(int i=0; i<service.appCategories.size(); i++)
    		  try {if(service.appCategories.get(i) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
    	    		  					|| service.appCategories.get(i) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
    	    		  				{
    	    		  					if(disableFlag)
    	    		  					{
    	    		  						enableFlag = true;
    	    		  						break;
    	    		  					}
    	    		  					enableFlag = true;
    	    		  				}
    	    		  				else if(service.appCategories.get(i) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
    	    		  					|| service.appCategories.get(i) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER)
    	    		  				{
    	    		  					if(enableFlag)
    	    		  					{
    	    		  						disableFlag = true;
    	    		  						break;
    	    		  					}
    	    		  					disableFlag = true;
    	    		  				}
    		  }catch(Exception e)
    		  {
    			  e.printStackTrace();
    		  }
    	  
    	  
    	   // The header and footer are written even when neither flag is set, so an empty
    	   // application list still yields a document, just with no AppMgr block.
    	   msg = XmlDocument.header();
    	   
    	   if(enableFlag)
    	   {
	    	   msg += XmlDocument.startElement("AppMgr");
	           msg += XmlDocument.element("Action", "EnableApplication");
	           msg += XmlDocument.startElement("PackageDetails");
	           // The argument 1 goes with EnableApplication here, and 0 goes with
	           // DisableApplication below.
	           msg += XmlDocument.element("Package-Detail", service.buildPackageList(1));
	           msg += XmlDocument.endElement(); //PackageDetails
	           msg += XmlDocument.endElement(); //AppMgr
    	   }
           
    	   if(disableFlag)
    	   {
	           msg += XmlDocument.startElement("AppMgr");
	           msg += XmlDocument.element("Action", "DisableApplication");
	           msg += XmlDocument.startElement("PackageDetails");
	           msg += XmlDocument.element("Package-Detail", service.buildPackageList(0));
	           msg += XmlDocument.endElement(); //PackageDetails
	           msg += XmlDocument.endElement(); //AppMgr
    	   }
           
           msg += XmlDocument.footer();   		  
    	  
      }catch(Exception e)
      {
    	  e.printStackTrace();
      }
    
      return msg;
	}
	
	/**
	 * Takes one call at a time: a call's state lives in fields of the service and its handlers.
	 */
	@Override
	public synchronized String invoke(String payload) 
	{	
		String response = "";
		String [] clist = null;
		String [] detailParmNames = null;
		String [] parmNames = null;
		// The payload is parsed once; this document is the base for error replies and, after
		// fragments are removed, for the command itself.
		XmlDocument responseDocument = new XmlDocument(payload);
		
		
		// Authorization is checked before the DSD version, so an unauthorized caller gets that
		// error whatever version the document declares.
		if(!service.isCallerMxFramework())
		{
			response = XmlHelper.buildDocumentFromChildren(responseDocument, "AppMgr", "Caller is Unauthorized").toString();
		}
		else
		{
			if(!service.isSupportedDsdVersion(responseDocument))
			{
				response = XmlHelper.buildDocumentFromChildren(responseDocument, "AppMgr", "The DSD version is higher than current supported DSD 4.4").toString();
			}
			else
			{
				
				clist = XmlHelper.listCharacteristicQueries(responseDocument);
				// Any characteristic query in the payload takes the application-state path and
				// skips command handling entirely.
				if(clist != null && clist.length > 0) //Character Query
				{
					response = buildAppStateResponse(responseDocument);
				}
				else //Additional Parameters
				{
					clist = XmlHelper.getElementNames(responseDocument);
					
					parmNames = XmlHelper.getParamNames(responseDocument, "AppMgr");
					// Each AppMgr param name is checked against Package, APK and
					// ProtectedListPackage. The static flags below are cleared for each payload
					// and set when its details are present.
					MxAppMngrCSPService.appMgrParmNames = parmNames != null ? parmNames : new String[0];
					MxAppMngrCSPService.packageDetailFound = MxAppMngrCSPService.apkDetailFound = MxAppMngrCSPService.protectedListDetailFound = false;
					
					// Each pass rereads the detail names from the current responseDocument, which
					// an earlier pass may have replaced with a pruned copy.
					for(int i=0; i<MxAppMngrCSPService.appMgrParmNames.length; i++)
					{
						// A failure on one parameter is printed, and the loop goes on to the next
						// name.
						try
						{
							//**** check which details are present for Package and APK
							detailParmNames = XmlHelper.getParamNames(responseDocument, "PackageDetails");
							// A Package-Detail entry sets packageDetailFound and an APK-Detail entry
							// sets apkDetailFound. The matching fragment is removed only when its
							// detail was found.
							if(detailParmNames != null)
							{
								for(int j=0; j<detailParmNames.length; j++)
								{
									if(detailParmNames[j].equalsIgnoreCase("Package-Detail"))
										MxAppMngrCSPService.packageDetailFound = true;
									else if( detailParmNames[j].equalsIgnoreCase("APK-Detail") )
										MxAppMngrCSPService.apkDetailFound = true;
								}
							}
							
							// trim lets padded names match. For example, " Package " with a
							// Package-Detail entry present removes the Package fragment named by
							// the AppMgr Package attribute.
							if(MxAppMngrCSPService.appMgrParmNames[i].trim().equalsIgnoreCase("Package") && MxAppMngrCSPService.packageDetailFound)
							{
								String item = XmlHelper.getAttributeValue(responseDocument, "AppMgr", "Package");
								responseDocument = XmlHelper.removeFragment(responseDocument, "Package", item);
							}
							
							if(MxAppMngrCSPService.appMgrParmNames[i].trim().equalsIgnoreCase("APK") && MxAppMngrCSPService.apkDetailFound)
							{
								String item = XmlHelper.getAttributeValue(responseDocument, "AppMgr", "APK");									
								responseDocument = XmlHelper.removeFragment(responseDocument, "APK", item);
							}
							
							//***** check whether protected list details are present
							detailParmNames = XmlHelper.getParamNames(responseDocument, "ProtectedListDetails");
							if(detailParmNames != null)
							{
								for(int j=0; j<detailParmNames.length; j++)
									if(detailParmNames[j].equalsIgnoreCase("ProtectedListPackage-detail"))
										MxAppMngrCSPService.protectedListDetailFound = true;
							}
							
							if(MxAppMngrCSPService.appMgrParmNames[i].trim().equalsIgnoreCase("ProtectedListPackage") && MxAppMngrCSPService.protectedListDetailFound)
							{
								String item = XmlHelper.getAttributeValue(responseDocument, "AppMgr", "ProtectedListPackage");
								responseDocument = XmlHelper.removeFragment(responseDocument, "ProtectedListPackage", item);
							}
						}catch(Exception e)
						{
							e.printStackTrace();
						}
					}
					
					// Only clist[0], the first element name, selects the command; the raw payload
					// is passed along with the pruned document.
					response = service.handleCommand(clist[0], responseDocument, payload );									
					// The handler's reply is parsed again so its AppMgr element can be given the
					// value 4.4 before it is returned.
					responseDocument = new XmlDocument(response);
					response = XmlHelper.setElementValue(responseDocument, "AppMgr", "4.4").toString();
				}
			}
		}	
		return response;
	}

	/**
	 * The params map is ignored, and the call goes through the synchronized invoke.
	 */
	@Override
	public String invokeWithParams(String payload, Map params) 
	{
		return invoke(payload);
	}

}
