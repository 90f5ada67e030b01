/*
 * Runs app-management configuration commands written as XML characteristics and returns the
 * processed XML. handleCommand binds five helper services kept in static fields and waits a few
 * seconds for them. It then dispatches on the characteristic name: AppMgr, PackageDetails,
 * ProtectedListDetails, or an unknown-characteristic error. An AppMgr command is handled depth
 * first: each nested characteristic goes through a recursive handleCommand call whose output is
 * spliced back, then the AppMgr parms are applied through AppManager, its pending actions run, and
 * its attributes are queried to fill in values. The instance field result carries each call's
 * outcome back to its caller, and onUnbind releases the bindings.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import com.zalvidor.emdk.multiuser.IMultiUserManager;
import com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager;
import com.zalvidor.emdk.mxframework.MxFrameworkStub;
import com.zalvidor.emdk.proxyframework.IAppInstallerService;
import com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService;
import com.zalvidor.emdk.proxyframework.ISettingsService;
import com.zalvidor.emdk.xml.XmlDocument;
import com.zalvidor.emdk.xml.XmlHelper;

import java.util.ArrayList;
import java.util.List;

public class MxAppMngrCSPService extends Service {

	/**
	 * Static, so every instance shares them and a later instance may find them already set;
	 * handleCommand proceeds only when the first three and settingsService are non-null.
	 */
	static IAppInstallerService appInstallerService;
	static IHomeScreenDefaultService homeScreenDefaultService;
	static IMultiUserManager multiUserManager;
	/**
	 * This one is not in handleCommand's binding-error check, so commands can run while it is
	 * still null, and AppManager is then given null.
	 */
	static IMxAddonServiceManager mxAddonServiceManager;
	public static ISettingsService settingsService;

	/**
	 * waitForSettingsService blocks on this monitor until settingsService is non-null, for about
	 * 3 s at most. Whoever assigns settingsService must notify on lock while holding it, or callers
	 * wait the whole time.
	 */
	static Object lock = new Object();
	static boolean packageDetailFound = false;
	static boolean apkDetailFound = false;
	static boolean protectedListDetailFound = false;

	static String[] appMgrParmNames = null;

	/** The outcome of the last handleCommand, which an AppMgr reads after each nested call. */
	private int result;
	/** Whether this instance has bound the five connections, which unbindServices releases. */
	private boolean servicesBound = false;
	/**
	 * Recreated on every handleCommand call, nested ones included, so after an AppMgr command's
	 * nested loop these fields hold the handlers the last nested call made.
	 */
	private AppManager commandHandler;
	private PackageDetailsHandler packageDetailsHandler;
	private ProtectedListHandler protectedListHandler;
	/**
	 * Read by buildPackageList index by index; both lists must be set and equally long, entry i of
	 * appCategories being the enabled state of package i.
	 */
	List<ApplicationInfo> applist = null;
	ArrayList<Integer> appCategories = null;
	private final MxFrameworkStub serviceStub = new AppMgrCspHandler(this);

	/**
	 * Processes one characteristic: commandValue is its name, commandDocument its parsed form and
	 * xmlData its text. It returns the XML to report and leaves the outcome in result, from which
	 * an outer AppMgr call decides whether to splice, stop or go on.
	 */
	final String handleCommand(String commandValue, XmlDocument commandDocument,
			String xmlData) {
		// without a handled command the given XML is returned unchanged
		String xmlReturnString = xmlData;

		// Reset on entry; a nested call overwrites it, and the outer loop reads it right after
		// each nested call returns.
		result = AppManager.RESULT_SUCCESS;
		String strParamName;
		String strParamValue;
		String strResult;

		// Bind with the needed services
		bindServices();

		// Each wait gives up after about 3 s, so a missing binding gives the binding error below.
		waitForServices();

		// Waits only if settingsService is still null after the polling above, adding up to
		// another 3 s.
		waitForSettingsService();

		String[] ReasonArray = new String[1];
		String[] ReasonValueArray = new String[1];
		String[] NotBindArray = new String[1];
		if (appInstallerService == null || homeScreenDefaultService == null
				|| multiUserManager == null || settingsService == null) {
			ReasonArray[0] = "Reason";
			ReasonValueArray[0] = "Not Bind";
			NotBindArray[0] = "not bind with Mx service";
			// A null document makes buildXmlDocument start a new one: an AppMgr characteristic
			// with root value Binding Error and one Reason parm whose value is Not Bind and whose
			// type field holds the longer text.
			xmlReturnString = XmlHelper.buildXmlDocument(null, "AppMgr",
					"Binding Error", ReasonArray, ReasonValueArray,
					NotBindArray).toXmlString(false);
		} else {
			// Initialize the handlers
			// An AppMgr command first processes its nested characteristics
			commandHandler = new AppManager(this, appInstallerService,
					homeScreenDefaultService, multiUserManager,
					mxAddonServiceManager);
			packageDetailsHandler = new PackageDetailsHandler();
			protectedListHandler = new ProtectedListHandler();
			if (commandValue.equalsIgnoreCase("AppMgr")) {
				String[] appMgrChildrenParams = XmlHelper
						.getParamNames(commandDocument, "AppMgr");

				String[] listNodes = XmlHelper.getChildNames(commandDocument,
						"AppMgr");
				String strError = "inner char of APPMGRTLC is not available";
				XmlDocument xmlAppMgrCommandtemp;
				if (listNodes != null && !listNodes.equals("")) {
					String listOneTierNodeValues[] = XmlHelper.getChildValues(
							commandDocument, "AppMgr");
					// The working copy that nested results are spliced into, and that the parm,
					// pending-action and query steps below read.
					xmlAppMgrCommandtemp = commandDocument;
					XmlDocument xmlAppMgrReturnDocument = null;
					for (int iCounter = 0; iCounter < listNodes.length; iCounter++) {
						// Each nested characteristic is handled as a full command of its own, with
						// its own bind check and new handlers.
						strResult = handleCommand(listNodes[iCounter],
								new XmlDocument(
										listOneTierNodeValues[iCounter]),
								listOneTierNodeValues[iCounter]);
						// Success splices the nested output in place of that child. RESULT_FAILURE
						// matches neither branch, so that child's output is dropped and the loop
						// goes on.
						if (result == AppManager.RESULT_SUCCESS) {
							xmlAppMgrCommandtemp = XmlHelper.replaceChildren(
									xmlAppMgrCommandtemp,
									listNodes[iCounter], new XmlDocument(
											strResult));
							xmlReturnString = xmlAppMgrCommandtemp.toString();
						} else if (result == AppManager.RESULT_ERROR) {
							// An error still splices the child's output, but it is returned at
							// once, so the AppMgr parms are never applied.
							xmlAppMgrReturnDocument = XmlHelper.replaceChildren(
									xmlAppMgrCommandtemp,
									listNodes[iCounter], new XmlDocument(
											strResult));
							xmlReturnString = xmlAppMgrReturnDocument.toString();
							return xmlReturnString;

						}
					}

				} else {
					// Without nested characteristics, the working copy is rebuilt with the AppMgr
					// field given ERROR_FAILED, and the error text becomes the return string. The
					// steps below still run on that copy and may replace this string.
					xmlAppMgrCommandtemp = XmlHelper.buildDocumentFromChildren(
							commandDocument, "AppMgr", XmlDocument.ERROR_FAILED);
					xmlReturnString = XmlHelper.buildElement(
							xmlAppMgrCommandtemp, "AppMgr", strError);
				}
				// The increment sits inside the try and every catch path returns, so each pass
				// either advances or leaves the method.
				for (int iCounter = 0; iCounter < appMgrChildrenParams.length;) {
					try {
						strParamName = appMgrChildrenParams[iCounter].trim();
						// A parm the AppMgr element lacks reads as an empty string. A missing
						// AppMgr element gives null, whose trim throws into the catch below.
						strParamValue = XmlHelper.getAttributeValue(
								xmlAppMgrCommandtemp, "AppMgr",
								appMgrChildrenParams[iCounter]).trim();
						result = commandHandler.applyParam(strParamName,
								strParamValue, xmlAppMgrCommandtemp);
						// the handler's result is an updated command document
						if (result == AppManager.RESULT_FAILURE) {
							// On failure the loop continues with the handler's document, so later
							// parms, pending actions and queries all see it.
							xmlReturnString = commandHandler.getResult();
							xmlAppMgrCommandtemp = new XmlDocument(
									xmlReturnString);
						} else if (result == AppManager.RESULT_ERROR) {
							// An error ends the command with the handler's output and skips
							// pending actions and queries.
							xmlReturnString = commandHandler.getResult();
							return xmlReturnString;
						}
						iCounter++;
					} catch (Exception e) {
						e.printStackTrace();
						// Returns the AppMgr element serialized with the throwing parm's name as
						// both attribute name and value, and ERROR_FAILED as its type.
						xmlAppMgrCommandtemp = XmlHelper
								.buildDocumentFromChildren(
										xmlAppMgrCommandtemp, "AppMgr",
										XmlDocument.ERROR_FAILED);
						xmlReturnString = XmlHelper.buildElementString(
								xmlAppMgrCommandtemp, "AppMgr",
								appMgrChildrenParams[iCounter],
								appMgrChildrenParams[iCounter],
								XmlDocument.ERROR_FAILED);
						return xmlReturnString;

					}
				}
				// A failed parm does not stop the others, so the pending actions of the parms that
				// succeeded run whatever the last parm's outcome.
				if (result != AppManager.RESULT_ERROR) {
					try {
						// Runs the handler's pending actions against the working copy; failure and
						// error are handled as for a parm.
						result = commandHandler
								.executePendingActions(xmlAppMgrCommandtemp);
						if (result == AppManager.RESULT_FAILURE) {
							xmlReturnString = commandHandler.getResult();
							xmlAppMgrCommandtemp = new XmlDocument(
									xmlReturnString);
						} else if (result == AppManager.RESULT_ERROR) {
							xmlReturnString = commandHandler.getResult();
							return xmlReturnString;
						}
					} catch (Exception e) {
						e.printStackTrace();
						// The exception message is used both as the AppMgr field value and as the
						// value of a commitopmode element in the returned XML.
						xmlAppMgrCommandtemp = XmlHelper
								.buildDocumentFromChildren(
										xmlAppMgrCommandtemp, "AppMgr",
										e.getMessage());
						xmlReturnString = XmlHelper.buildElementString(
								xmlAppMgrCommandtemp, "AppMgr", "commitopmode",
								"commitopmode", e.getMessage());
						return xmlReturnString;
					}
				}

				// Each AppMgr attribute of the working copy is queried, and the answers replace
				// the parm values in one text pass; a null name list skips this and keeps the
				// current return string.
				String[] arrChildren = XmlHelper.getAttributeNames(
						xmlAppMgrCommandtemp, "AppMgr");
				if (arrChildren != null) {
					String[] arrChildrenValue = new String[arrChildren.length];
					for (int iCounter = 0; iCounter < arrChildren.length; iCounter++) {
						try {
							result = commandHandler.queryParam(
									arrChildren[iCounter].trim(),
									xmlAppMgrCommandtemp);
							if (result == AppManager.RESULT_ERROR) {
								xmlReturnString = commandHandler.getResult();
								return xmlReturnString;
							}
							arrChildrenValue[iCounter] = commandHandler
									.getResult();
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
							xmlAppMgrCommandtemp = XmlHelper
									.buildDocumentFromChildren(
											xmlAppMgrCommandtemp, "AppMgr",
											XmlDocument.ERROR_FAILED);
							xmlReturnString = XmlHelper.buildElementString(
									xmlAppMgrCommandtemp, "AppMgr",
									arrChildren[iCounter],
									arrChildren[iCounter], XmlDocument.ERROR_FAILED);
							return xmlReturnString;
						}
					}
					if (arrChildrenValue.length > 0) {
						// replaceAllValues yields null on failure, and that null becomes the
						// return value.
						xmlReturnString = XmlHelper.replaceAllValues(
								xmlAppMgrCommandtemp, arrChildren,
								arrChildrenValue);
					}
				}
			} else if (commandValue.equalsIgnoreCase("PackageDetails")) {
				// Each parm goes to the package-details handler. The return string stays the input
				// XML unless a failure or error hands back the handler's output.
				XmlDocument packageDetailsDoc = commandDocument;
				result = AppManager.RESULT_SUCCESS;
				String[] packageDetailsChildrenParams = XmlHelper
						.getParamNames(packageDetailsDoc, "PackageDetails");
				// Null means no PackageDetails element was found, so nothing is applied and the
				// input XML is returned.
				if (packageDetailsChildrenParams != null) {
					if (packageDetailsChildrenParams.length > 0) {
						for (int iCounter = 0; iCounter < packageDetailsChildrenParams.length; iCounter++) {
							try {
								strParamName = packageDetailsChildrenParams[iCounter]
										.trim();
								strParamValue = XmlHelper.getAttributeValue(
										packageDetailsDoc, "PackageDetails",
										packageDetailsChildrenParams[iCounter])
										.trim();
								result = packageDetailsHandler.setParam(
										strParamName, strParamValue,
										packageDetailsDoc);
								if (result == AppManager.RESULT_FAILURE) {
									xmlReturnString = packageDetailsHandler
											.getResult();
									packageDetailsDoc = new XmlDocument(
											xmlReturnString);
								} else if (result == AppManager.RESULT_ERROR) {
									xmlReturnString = packageDetailsHandler
											.getResult();
									return xmlReturnString;

								}
							} catch (Exception e) {
								// Exceptions are only printed, so a parm that throws is skipped
								// and the loop goes on.
								e.printStackTrace();

							}
						}
					}
				}
			} else if (commandValue.equalsIgnoreCase("ProtectedListDetails")) {
				XmlDocument protectedDetailsDoc = commandDocument;
				result = AppManager.RESULT_SUCCESS;
				String[] protectedDetailsChildrenParams = XmlHelper
						.getParamNames(protectedDetailsDoc,
								"ProtectedListDetails");
				if (protectedDetailsChildrenParams != null) {
					if (protectedDetailsChildrenParams.length > 0) {
						for (int iCounter = 0; iCounter < protectedDetailsChildrenParams.length; iCounter++) {
							try {
								strParamName = protectedDetailsChildrenParams[iCounter]
										.trim();
								strParamValue = XmlHelper.getAttributeValue(
										protectedDetailsDoc,
										"ProtectedListDetails",
										protectedDetailsChildrenParams[iCounter])
										.trim();
								result = protectedListHandler.setParam(
										strParamName, strParamValue,
										protectedDetailsDoc);
								if (result == AppManager.RESULT_FAILURE) {
									xmlReturnString = protectedListHandler
											.getResult();
									protectedDetailsDoc = new XmlDocument(
											xmlReturnString);
								} else if (result == AppManager.RESULT_ERROR) {
									xmlReturnString = protectedListHandler
											.getResult();
									return xmlReturnString;

								}
							} catch (Exception e) {
								e.printStackTrace();

							}
						}
					}
				}
			} else {
				// result stays RESULT_SUCCESS here, so an enclosing AppMgr call splices this error
				// element in and keeps going.
				xmlReturnString = XmlHelper.buildElementString(
						XmlHelper.buildDocumentFromChildren(commandDocument,
								"AppMgr", XmlDocument.ERROR_UNKNOWN_CHARACTERISTIC), "AppMgr",
						commandValue, commandValue, XmlDocument.ERROR_UNKNOWN_CHARACTERISTIC);
			}
		}
		return xmlReturnString;
	}

	/**
	 * The AppMgr body text is read as a version number. A missing body counts as supported. Example:
	 * "4.4" gives true, "5.0" gives false. Text that is not a plain float, such as "4.4.2", throws
	 * NumberFormatException, which is not caught here.
	 */
	boolean isSupportedDsdVersion(XmlDocument document) {
		String version = XmlHelper.getElementBody(document, "AppMgr");

		if (version != null) {

			float dsdVersion = Float.valueOf(version);

			if (dsdVersion <= Float.valueOf("4.4"))
				return true;

		} else
			return true;

		return false;
	}

	//
	// Wait for Mx Setting Service to return
	//
	public static void waitForSettingsService() {
		// Checks once and waits once. A notify, the 3000 ms timeout, a spurious wakeup or an
		// interrupt all end it, so callers must recheck settingsService for null, as handleCommand
		// does.
		synchronized (lock) {
			if (settingsService == null) {
				try {
					lock.wait(3000);
				} catch (InterruptedException e) {
					// do nothing
				}
			}
		}
	}

	/**
	 * Maps the binder caller's uid to a package name through PackageManager and compares it,
	 * ignoring case, with the framework's package. Outside a binder call, Binder.getCallingUid
	 * returns this process's own uid.
	 */
	final boolean isCallerMxFramework() {
		int callerId = Binder.getCallingUid();
		String callerName = getPackageManager().getNameForUid(callerId);

		return callerName
				.equalsIgnoreCase("com.zalvidor.emdk.mxframework");
	}

	private boolean bindServices() {
		// Binding Services
		boolean bindResult = true;
		// Binds all five only when any reference is missing. The flag is set before binding, so
		// unbindServices releases every attempted connection.
		if (appInstallerService == null || homeScreenDefaultService == null
				|| multiUserManager == null || mxAddonServiceManager == null
				|| settingsService == null) {
			servicesBound = true;
			try {
				// Each intent names only an action, and the result is the AND of the bindService
				// calls. handleCommand ignores it and checks the references instead.
				bindResult = bindService(new Intent(
						IAppInstallerService.class.getName()),
						appInstallerConnection, BIND_AUTO_CREATE);
				bindResult &= bindService(new Intent(
						IHomeScreenDefaultService.class.getName()),
						homeScreenConnection, BIND_AUTO_CREATE);
				bindResult &= bindService(new Intent(
						"com.zalvidor.emdk.proxyframework.IMultiUserManager"),
						multiUserConnection, BIND_AUTO_CREATE);
				bindResult &= bindService(
						new Intent(
								"com.zalvidor.emdk.proxyframework.IMxAddonServiceManager"),
						addonConnection, BIND_AUTO_CREATE);

				bindResult &= bindService(new Intent(
						ISettingsService.class.getName()), settingsConnection,
						BIND_AUTO_CREATE);

			} catch (SecurityException e) {
				// A SecurityException stops the remaining binds; bindResult keeps the results of
				// the binds already made.
				e.printStackTrace();
			}
		}
		return bindResult;
	}

	/**
	 * Unbinds the connections that this instance bound, whether their service has arrived or its
	 * bind is still pending; an instance that bound none unbinds none.
	 */
	private void unbindServices() {
		if (servicesBound) {
			// Cleared first so a second onUnbind does not unbind again; unbindService throws
			// IllegalArgumentException for a connection that is not registered.
			servicesBound = false;
			unbindService(appInstallerConnection);
			unbindService(homeScreenConnection);
			unbindService(multiUserConnection);
			unbindService(addonConnection);
			unbindService(settingsConnection);
		}
	}

	/**
	 * Builds a comma-separated list of package names from applist. Type 1 takes states DEFAULT or
	 * ENABLED; any other type takes DISABLED or DISABLED_USER, and other states fall in neither.
	 * Example: a ENABLED, b DISABLED, c DEFAULT gives "a,c" for type 1 and "b" for type 0.
	 */
	String buildPackageList(int type) {
		StringBuilder sb = new StringBuilder();

		try {
			for (int iCounter = 0; iCounter < applist.size(); iCounter++) {

				if (type == 1) {
					if (appCategories.get(iCounter) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
							|| appCategories.get(iCounter) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {

						String pName = applist.get(iCounter).packageName;

						sb.append(",");
						sb.append(pName);
					}
				} else {
					if (appCategories.get(iCounter) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
							|| appCategories.get(iCounter) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {

						String pName = applist.get(iCounter).packageName;
						sb.append(",");
						sb.append(pName);
					}
				}
			}

			// drop the leading separator
			sb.deleteCharAt(0);

		} catch (Exception e) {
			// With no match the builder is empty and deleteCharAt throws; that case and null lists
			// both end here, so an empty string is returned.
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * Polls every 30 ms up to 100 times, about 3 s, and returns true only once all five references
	 * are set. An interrupted sleep does not count toward the limit.
	 */
	public boolean waitForServices() {

		int counter = 0;

		while ((appInstallerService == null
				|| homeScreenDefaultService == null
				|| multiUserManager == null || mxAddonServiceManager == null || settingsService == null)
				&& counter < 100) {
			try {
				Thread.sleep(30);
				counter++;
			} catch (InterruptedException e) {

			}
		}

		return !(appInstallerService == null
				|| homeScreenDefaultService == null
				|| multiUserManager == null || mxAddonServiceManager == null || settingsService == null);
	}

	/**
	 * Field initializers, so the connections exist from construction on; bind and unbind must use
	 * these same objects.
	 */
	private ServiceConnection appInstallerConnection = new InstallerServiceConnection(
			this);

	private ServiceConnection homeScreenConnection = new HomeScreenServiceConnection(
			this);

	private ServiceConnection multiUserConnection = new MultiUserServiceConnection(
			this);

	private ServiceConnection addonConnection = new AddonServiceConnection(this);
	private ServiceConnection settingsConnection = new SettingsServiceConnection(
			this);

	@Override
	public IBinder onBind(Intent intent) {
		return serviceStub;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// A killed sticky service is recreated, but in this compatibility mode onStartCommand is
		// not guaranteed to be called again.
		return Service.START_STICKY_COMPATIBILITY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Helper bindings are released when clients unbind. super returns false, so onRebind is
		// not requested.
		unbindServices();
		return super.onUnbind(intent);
	}
}
