/*
 * Validates one PackageDetails parameter and stores its value in a static AppManager field.
 * setParam resets status first. An unknown name or an empty value puts an error document into
 * status and returns -1; otherwise the value is stored and 0 is returned.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import com.zalvidor.emdk.xml.XmlDocument;
import com.zalvidor.emdk.xml.XmlHelper;

public class PackageDetailsHandler extends ActionResult
{
		private static int successCode = 0;
		private static int errorCode = -1;
		private static int unsupportedCode = 1;
		
		private int resultCode = successCode;
				
		/**
		 * Order matters: index 0 fills apkPath and index 1 fills packageName in the switch below.
		 */
		private String [] detailKeys = new String [] {"APK-DETAIL", "PACKAGE-DETAIL"};
		
		public PackageDetailsHandler() 
		{
			addParams(detailKeys);
		}
		
		private void setError(String param, String value, XmlDocument responseDocument, String errorType, String errorMessage)
		{
			XmlDocument out = XmlHelper.buildDocumentFromChildren(responseDocument, "PackageDetails", errorType);
			status = XmlHelper.buildElementString(out, "PackageDetails", param, value, errorMessage);	
		}

		public int setParam(String param, String value, XmlDocument responseDocument)
		{	
			resultCode = successCode;
			status = "ERR_SUCCESS";
		
			
			// Upper-casing the name makes the match case-insensitive, so apk-detail is accepted as
			// APK-DETAIL.
			if(!supportedParams.contains(param.toUpperCase()))
			{
				setError(param, value, responseDocument, XmlDocument.DETAIL_TYPE, "Param type is not supported");
				return errorCode;
			}	
			// An empty string is rejected just as null is.
			if(value == null || value.isEmpty()){
				setError(param, value, responseDocument, XmlDocument.DETAIL_VALUE, "Param value is null");
				return errorCode;
			}
			
			switch(supportedParams.indexOf(param.toUpperCase()))
			{
			case 0: AppManager.apkPath = value;				
				break;
			case 1: AppManager.packageName = value;	
				break;
		
			default: 
				setError(param, value, responseDocument, XmlDocument.DETAIL_UNSUPPORTED, XmlDocument.DETAIL_UNSUPPORTED);
				resultCode = unsupportedCode;
			}
			
			return resultCode;
		}
		
}
