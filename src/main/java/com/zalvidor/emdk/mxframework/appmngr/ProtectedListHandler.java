/*
 * Validates the ProtectedListDetails parameter and stores its value in
 * AppManager.protectedPackageNames. setParam resets status first. An unknown name or an empty
 * value puts an error document into status and returns -1; otherwise the value is stored and 0 is
 * returned.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import com.zalvidor.emdk.xml.XmlDocument;
import com.zalvidor.emdk.xml.XmlHelper;

public class ProtectedListHandler extends ActionResult
{
		private static int successCode = 0;
		private static int errorCode = -1;
		private static int unsupportedCode = 1;
		
		private int resultCode = successCode;
		
		/**
		 * The only accepted key, so it maps to case 0 in the switch below.
		 */
		private String [] detailKeys = new String [] {"PROTECTEDLISTPACKAGE-DETAIL"};
		
		public ProtectedListHandler() 
		{
			addParams(detailKeys);
		}
		
		private void setError(String param, String value, XmlDocument responseDocument, String errorType, String errorMessage)
		{
			XmlDocument out = XmlHelper.buildDocumentFromChildren(responseDocument, "ProtectedListDetails", errorType);
			status = XmlHelper.buildElementString(out, "ProtectedListDetails", param, value, errorMessage);	
		}

		public int setParam(String param, String value, XmlDocument responseDocument)
		{
			resultCode = successCode; 
			status = "ERR_SUCCESS";
			
			// Upper-casing the name lets any letter case match, for example
			// protectedlistpackage-detail.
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
			case 0: 
				AppManager.protectedPackageNames  = value;
				break;
					
			default: 
				setError(param, value, responseDocument, XmlDocument.DETAIL_UNSUPPORTED, XmlDocument.DETAIL_UNSUPPORTED); 
				resultCode = unsupportedCode;
			}

			return resultCode;
		}	
		
		
}
