/*
 * Runs AppMgr requests in two phases. First, params are applied one at a time, and each one either
 * queues a numeric action code or stores an operand such as an APK path or a package list. Then
 * the queue runs in the order it was filled, calling the installer, home screen, multi-user,
 * add-on and settings services and the platform package manager. Operands live in static fields,
 * so every instance shares them and they persist between calls until an action that uses them sets
 * them back to null. Operands must be applied before executePendingActions runs, but they may come
 * before or after the action param, since nothing runs until then. Each failure the code detects
 * writes an error document and a status string and sets the result code.
 */
package com.zalvidor.emdk.mxframework.appmngr;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;

import com.zalvidor.emdk.multiuser.IMultiUserManager;
import com.zalvidor.emdk.mxaddonservice.IMxAddonServiceManager;
import com.zalvidor.emdk.proxyframework.IAppInstallerService;
import com.zalvidor.emdk.proxyframework.IHomeScreenDefaultService;
import com.zalvidor.emdk.xml.XmlDocument;
import com.zalvidor.emdk.xml.XmlHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles the AppMgr CSP.<br>
 * {@link #applyParam(String, String, XmlDocument)} queues the requested actions and stores
 * their operands, {@link #executePendingActions(XmlDocument)} runs the queued actions and
 * {@link #queryParam(String, XmlDocument)} answers queries.
 */
public class AppManager extends ActionResult{

    /**
     * Result code of a failed action.
     */
	public static int RESULT_FAILURE = 1;
	
	/**
	 * Result code of a successful call.
	 */
	public static int RESULT_SUCCESS = 0;
	
	/**
	 * Result code of an unsupported or invalid param.
	 */
	public static int RESULT_ERROR = -1;
	
	/**
	 * Package name(s) the next action works on, comma separated where a list is allowed.
	 */
	public static String packageName;
	
	/**
	 * Path of the APK to install or upgrade.
	 */
	public static String apkPath;
	
	/**
	 * Comma separated package list read only by the protected list add and remove actions. It is
	 * kept apart from packageName, so setting one never overwrites the other.
	 */
	public static String protectedPackageNames;
	/**
	 * Service handles are static, so each constructor call replaces them for every existing
	 * instance as well.
	 */
	private static IAppInstallerService appInstallerService;
	private static IHomeScreenDefaultService homeScreenDefaultService;

	
	private static IMultiUserManager multiUserManager;
	/**
	 * May be null; the app info actions check for this and report a binding error instead of
	 * calling it.
	 */
	private static IMxAddonServiceManager mxAddonServiceManager;
	/**
	 * Action codes 0 to 14, in the order their params were applied. The same code may appear more
	 * than once, and each occurrence runs separately. The list is emptied at the end of every
	 * execution, including the early failure returns.
	 */
	private List pendingActions;
	/**
	 * Reset to RESULT_SUCCESS at the start of each public call and only moved to failure or error
	 * after that, so it describes the latest call alone.
	 */
	private int resultCode = RESULT_SUCCESS;

	/**
	 * Used for the package manager, for the disabled app store and for the recent task remover.
	 */
	private Context context;
	/**
	 * applyParam switches on the index of the upper-cased param, and its cases follow this order:
	 * 0 ACTION, 1 APK, 2 PACKAGE, 3 CLASS, 4 PROTECTEDLISTACTION, 5 PROTECTEDLISTPACKAGE, 6
	 * ACCESSAPPINFOACTION, 7 VERSION. Inserting or reordering entries shifts every case after it.
	 */
	private String[] paramTypes = 
			{ "ACTION", 
			  "APK", 
			  "PACKAGE",
			  "CLASS",
			  "PROTECTEDLISTACTION",
			  "PROTECTEDLISTPACKAGE",
			  "ACCESSAPPINFOACTION",
			  "VERSION", 
			  "APK-DETAIL", 
			  "PACKAGE-DETAIL",
			  "ProtectedListPackage-DETAIL"
			};
	
	/**
	 * queryParam switches on the index in this list, so VERSION is its case 0.
	 */
	private String[] queryParams = {"VERSION"};
	
	/**
	 * Constructor
	 * 
	 * @param c The context of this process
	 * @param ai The AppInstaller Binder used to install, upgrade and remove applications
	 * @param hsds The HomeScreenDefaultService Binder used to set the default launcher
	 * @param m The MultiUserManager Service used to manage the protected list
	 * @param maddon The MxAddonServiceManager used to enable or disable access to app info
	 */
	public AppManager(
						Context c,
						IAppInstallerService ai,
						IHomeScreenDefaultService hsds, 
						IMultiUserManager m,
						IMxAddonServiceManager maddon
					 )
	{
		addParams(paramTypes); //Adds the supported params
		addValues(queryParams); //Adds the supported query params
		this.context = c;

		appInstallerService = ai;
		homeScreenDefaultService = hsds;
		
		multiUserManager = m;
		mxAddonServiceManager = maddon;

		pendingActions = new ArrayList();	
	}
	
	/**
	 * Goes through the queued actions of this AppManager CSP and performs each of them.
	 * <p>
	 * On an error, the error is added to the document and described in the status.
	 * </p>
	 * @return the result code
	 * @throws RemoteException
	 */
	public int executePendingActions(XmlDocument builder) 
							throws RemoteException
	{
		ApplicationInstaller applicationInstaller;
		DisabledAppStore disabledAppStore;
		
		// Starts as success, and any failure below sets RESULT_FAILURE that later successes never
		// reset. One failed action therefore makes the whole run fail, while status keeps only the
		// message of the last failure written.
		resultCode = RESULT_SUCCESS;
		Iterator<Integer> iterator = pendingActions.iterator();
		
		while(iterator.hasNext())
		{
			// Codes are the Integers added by applyParam. A code with no case here would pass
			// through the switch without effect, but applyParam only queues 0 to 14.
			int action = iterator.next().intValue();
			switch (action) 
			{
					case 0:
						//DO NOTHING
						break;
					// Install needs the APK param to have been applied. For example,
					// ACTION=Install plus APK=/sdcard/a.apk queues code 1 and stores the path, and
					// this case then passes that path to the installer with 0 as the second
					// argument, where Upgrade passes 2.
					case 1:
						/*
						 * Install Case
						 */
						if (apkPath != null) {
							if (new File(apkPath).exists()) {
								applicationInstaller =
									new ApplicationInstaller(appInstallerService);
								if (applicationInstaller.install(apkPath, 0) == false) {
									// Each error path first adds an AppMgr node with the error
									// code to the document, then builds the status string from it
									// out of a section name, an action name and a message.
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_GENERAL_FAILURE
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"Install",
											"error in installing apk"
										);
									resultCode = RESULT_FAILURE;
								}
								// The path is cleared after an attempt on an existing file,
								// whether or not the install worked. A second queued Install
								// without a new APK param then fails as missing. When the file is
								// absent, the path stays stored.
								apkPath = null;
								
							} else {
								// APK file not found at the given path
								builder = XmlHelper.buildDocumentFromChildren(
										builder, 
										"AppMgr", 
										XmlDocument.ERR_MISSING_VALUE
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"Action",
										"Install",
										"apk doesnot exist in the path"
									);
								resultCode = RESULT_FAILURE;
							}
						} else {
							//APK file not specified
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"Install",
									"apk name is missing"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
						
					// The whole packageName string goes to the remover, unsplit, while Enable,
					// Disable and ForceAppStop split it on commas.
					case 2:
						/*
						 *  Uninstall Case
						 */
						if(packageName != null )
						{
							ApplicationRemover applicationRemover = new ApplicationRemover(appInstallerService);
							if(applicationRemover.remove(packageName) == false)
							{
								builder = XmlHelper.buildDocumentFromChildren(
										builder,
										"AppMgr", 
										XmlDocument.ERR_GENERAL_FAILURE
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"Action",
										"Uninstall",
										"Error in uninstalling apk"
									);
								resultCode = RESULT_FAILURE;
							}
							// packageName is one static field, so applying PACKAGE twice before
							// execution keeps only the second value. The first package action to
							// use it clears it here.
							packageName = null;
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"Uninstall",
									"package name is missing"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
						
					// Same path handling as Install, including when apkPath is cleared, but the
					// installer is given 2 instead of 0.
					case 3:
						/*
						 * Upgrade Case
						 */
						if(apkPath != null)
						{
							File f = new File(apkPath);
							if(f.exists())
							{
								applicationInstaller = new ApplicationInstaller(appInstallerService);
								if(applicationInstaller.install(apkPath, 2) == false)
								{
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_GENERAL_FAILURE
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"Upgrade",
											"error in upgrade"
										);
									resultCode = RESULT_FAILURE;
								}
								apkPath = null;
							}
							else
							{
								// APK file not found at the given path
								builder = XmlHelper.buildDocumentFromChildren(
										builder, 
										"AppMgr", 
										XmlDocument.ERR_MISSING_VALUE
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"Action",
										"Upgrade",
										"apk doesnot exist in the path"
									);
								resultCode = RESULT_FAILURE;
							}
						}
						else
						{
							//APK file not specified
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"Upgrade",
									"apk name is missing"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
					case 4:
						/*
						 * SetDefaultLauncher Case
						 */
						if(packageName != null )
						{
							// Maps the service's return code: 0 and 1 count as success, -1 as a
							// general failure, -2 as a missing value and any other value as
							// unsupported. packageName is cleared afterwards in every branch.
							switch(homeScreenDefaultService.setDefaultHomeScreen(packageName))
							{
								case 1:
								case 0:
									//no modification as the default launcher is set successfully
									break;
								case -1:
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_GENERAL_FAILURE
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"SetDefaultLauncher",
											"failed to set the default launcher"
										);
									resultCode = RESULT_FAILURE;
									break;
								case -2:
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_MISSING_VALUE
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"SetDefaultLauncher",
											"package name missing"
										);
									resultCode  = RESULT_FAILURE;
									break;
								default:
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_UNSUPPORTED
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"SetDefaultLauncher",
											"UNKNOWN error"
										);
									resultCode = RESULT_FAILURE;
							}
							packageName = null;
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"SetDefaultLauncher",
									"package name missing"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
					case 5:
						/*
						 * EnableApplication Case
						 */
						if(packageName != null )
						{
							// For example, "com.a, com.b" splits into "com.a" and " com.b", and
							// each is trimmed before use. Empty pieces from doubled commas are
							// skipped.
							String[] packages = packageName.split(",");
							for(String app: packages)
							{
								if(app.isEmpty())
									continue;
								// DONT_KILL_APP keeps a running process of the package alive while
								// its enabled state changes.
								context.getPackageManager().setApplicationEnabledSetting(
										app.trim(),
										PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 
										PackageManager.DONT_KILL_APP
									);
								
								// The package is dropped from the disabled app store before the
								// new state is verified, so the record is removed even if enabling
								// did not take.
								disabledAppStore = new DisabledAppStore(context);
								disabledAppStore.remove(app.trim());
							
								// Reading the state back confirms the change. The first package
								// that did not reach ENABLED ends the whole run at once: earlier
								// packages stay enabled, later ones are untouched, the rest of the
								// queue is discarded and packageName remains set.
								if(context.getPackageManager()
										  .getApplicationEnabledSetting(app.trim()) != 
										  PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
								{
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_GENERAL_FAILURE
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"EnableApplication",
											"Error in enable the package - "+ app.trim()
										);
									resultCode = RESULT_FAILURE;
									pendingActions.clear();
									return resultCode;
								}
							}
							packageName = null;
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"EnableApplication",
									"Pacakage name missing"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
					case 6:
						/*
						 * DisableApplication Case
						 */
						if(packageName != null )
						{
							String[] packages= packageName.split(",");
							for(String app: packages)
							{
								if(app.isEmpty())
									continue;
								context.getPackageManager().setApplicationEnabledSetting(
										app.trim(), 
										PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 
										PackageManager.DONT_KILL_APP
									);
								
								// Disable mirrors Enable, but records each package in the disabled
								// app store before checking that the platform reports it DISABLED.
								// The same early return applies.
								disabledAppStore = new DisabledAppStore(context);
								disabledAppStore.add(app.trim());
							
								if(context.getPackageManager()
										  .getApplicationEnabledSetting(app.trim()) != 
										  PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
								{
									builder = XmlHelper.buildDocumentFromChildren(
											builder, 
											"AppMgr", 
											XmlDocument.ERR_GENERAL_FAILURE
										);
									status = XmlHelper.buildElementString(
											builder, 
											"AppMgr",
											"Action",
											"DisableApplication",
											"Error in disable the package - "+app.trim()
										);
									resultCode = RESULT_FAILURE;
									pendingActions.clear();
									return resultCode;
								}
							}
							packageName = null;
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"DisableApplication",
									"Pacakage name missing"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
					case 7:
						/*
						 * ClearRecentApps Case, apps in the protected list are kept.
						 */
						List protectedProcesses = multiUserManager.getProtectedProcesses(3);
						RecentTaskRemover removerObj = new RecentTaskRemover(context);
						removerObj.removeRecentTasks(protectedProcesses);
						
						break;
					case 8:
						/*
						 * Package Names is comma separated list.
						 * 
						 * Add Apps to the protected List.
						 */
						if (protectedPackageNames != null)
						{
							// Each piece is trimmed before it is looked up or added.
							String[] protectedProcessPackageNames = protectedPackageNames.split(",");
							
							List protectedProcessFetched =
									multiUserManager.getProtectedProcesses(3);
							
							for (String protectAppname : protectedProcessPackageNames)
							{
								// The list is fetched once before the loop. An app that is already
								// protected makes no service call, but a name repeated in the
								// input is added each time it appears.
								if (protectedProcessFetched.contains(protectAppname.trim()) == false)
								{
									if (multiUserManager.addProtectedProcess(protectAppname.trim()) == false)
									{
										builder = XmlHelper.buildDocumentFromChildren(
												builder, 
												"AppMgr", 
												XmlDocument.ERR_OPERATION_FAILED
											);
										status = XmlHelper.buildElementString(
												builder, 
												"AppMgr",
												"ProtectedListAction",
												"AddAppToProtectedList",
												"Failed to add package name to protected list"
										    );
										
										//Once a failure has been encountered no need to add the rest of the packages.
										resultCode = RESULT_FAILURE;
										// A failed add returns at once. Names after it are not
										// tried, the queue is discarded and protectedPackageNames
										// stays set.
										pendingActions.clear();
										return resultCode;
									} 
								} 
							}
							protectedPackageNames = null;
						}	
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"ProtectedListAction",
									"AddAppToProtectedList",
									"Pacakage name missing");
							resultCode = RESULT_FAILURE;
						}
						
						break;
					case 9:
						/*
						 * Package Names is comma separated list.
						 * 
						 * Delete Apps from the protected List.
						 */
						if (protectedPackageNames != null)
						{
							String[] delProtectedProcessPackageNames = protectedPackageNames.split(",");
							
							List protectedProcessFetched =
									multiUserManager.getProtectedProcesses(2);
							
							for (String protectAppname : delProtectedProcessPackageNames)
							{
								// Names not in the fetched list are skipped without error, so
								// asking to remove an app that is not protected still succeeds.
								if (protectedProcessFetched.contains(protectAppname.trim()) == true)
								{
									if (multiUserManager.removeProtectedProcess(protectAppname.trim()) == false)
									{
										builder = XmlHelper.buildDocumentFromChildren(
												builder, 
												"AppMgr", 
												XmlDocument.ERR_OPERATION_FAILED
											);
										
										status = XmlHelper.buildElementString(
												builder, 
												"AppMgr",
												"ProtectedListAction",
												"RemoveAppFromProtectedList",
												"Failed to remove package name from protected list");
										resultCode = RESULT_FAILURE;
										// Like adding, a failed removal stops the remaining names
										// and the rest of the queue, and protectedPackageNames
										// stays set.
										pendingActions.clear();
										return resultCode;
									}	
								} 
							}
							protectedPackageNames = null;
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_MISSING_VALUE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"ProtectedListAction",
									"RemoveAppFromProtectedList",
									"Pacakage name missing"
								);
							resultCode = RESULT_FAILURE;
						}
						
						break;
					case 10:
						/*
						 * Clear all protected apps. 
						 */
						List protectedProcessPackageNames = multiUserManager.getProtectedProcesses(2);
						
						// Each entry is cast to String. On a failed removal the break leaves only
						// this loop, so the remaining entries stay protected but the queue goes on
						// with its next action, unlike add and remove, which return at once.
						for (Object protectAppname : protectedProcessPackageNames)
						{
							if (multiUserManager.removeProtectedProcess((String) protectAppname) == false)
							{
								builder = XmlHelper.buildDocumentFromChildren(
										builder, 
										"AppMgr", 
										XmlDocument.ERR_OPERATION_FAILED
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"ProtectedListAction",
										"ClearProtectedList",
										"Failed to clear protected list");
								resultCode = RESULT_FAILURE;
								break;
							}	
						} 
						break;
					case 11:
						/*
						 * EnableAccessAllInfo Case
						 */
						if (mxAddonServiceManager != null)
						{
							// Reading the current state first means an already enabled state makes
							// no blockAppInfo call and counts as success. Enabling passes false to
							// blockAppInfo; the disable case passes true.
							if (mxAddonServiceManager.getAppInfoStatus() == true)
							{
								//access to app info is already enabled
							}
							else if (mxAddonServiceManager.blockAppInfo(false) == false)
							{
								builder = XmlHelper.buildDocumentFromChildren(
										builder,
										"AppMgr", 
										XmlDocument.ERR_OPERATION_FAILED
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"AccessAppInfoAction",
										"EnableAccessAllInfo",
										"Failed to EnableAccessAllInfo"
									);
								resultCode = RESULT_FAILURE;
							}
						}
						else
						{
							// A null add-on service fails this action with ERR_GENERAL_FAILURE and
							// a binding error status, and execution moves on to the next queued
							// action.
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_GENERAL_FAILURE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"Action",
									"EnableAccessAllInfo",
									"Binding Error"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
						
					case 12:
						/*
						 * DisableAccessAllInfo Case
						 */
						if (mxAddonServiceManager != null)
						{
							if (mxAddonServiceManager.getAppInfoStatus() == false)
							{
								//access to app info is already disabled
							}
							else if (mxAddonServiceManager.blockAppInfo(true) == false)
							{
								builder = XmlHelper.buildDocumentFromChildren(
										builder,
										"AppMgr", 
										XmlDocument.ERR_OPERATION_FAILED
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"AccessAppInfoAction",
										"DisableAccessAllInfo",
										"Failed to DisableAccessAllInfo"
									);
								resultCode = RESULT_FAILURE;
							}
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_GENERAL_FAILURE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"AccessAppInfoAction",
									"DisableAccessAllInfo",
									"Binding Error"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
					case 13:
						/*
						 * Force Stop Application, package names is a comma separated list.
						 */
						if ( MxAppMngrCSPService.settingsService != null)
						{
							// Reached only when the settings service held in MxAppMngrCSPService
							// is bound. The list is split on commas, empty pieces are skipped and
							// the rest are trimmed.
							if(packageName != null )
							{
								String[] forceStopPackageNames = packageName.split(",");
							
								for (String stopPackageName : forceStopPackageNames)
								{
									if (stopPackageName.isEmpty() == false)
									{
										// No per-package failure is reported here. The action
										// fails only on a null package list or an unbound service.
										MxAppMngrCSPService.settingsService.forceAppStop(stopPackageName.trim());										
									}
								} 
								packageName = null;
							}	
							else
							{
								builder = XmlHelper.buildDocumentFromChildren(
										builder, 
										"AppMgr", 
										XmlDocument.ERR_GENERAL_FAILURE
									);
								status = XmlHelper.buildElementString(
										builder, 
										"AppMgr",
										"ForceStopPackage",
										"packageName",
										"The force stop package name is null"
									);
								
								resultCode = RESULT_FAILURE;
							}
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder,
									"AppMgr", 
									XmlDocument.ERR_GENERAL_FAILURE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"ForceAppStop",
									packageName,
									"Binding Error"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
					case 14:
						/*
						 * Close Settings Activity
						 */
						if (MxAppMngrCSPService.settingsService != null)
						{
							// Only an unbound settings service makes this action fail.
							MxAppMngrCSPService.settingsService.closeSettingsActivities();
						}
						else
						{
							builder = XmlHelper.buildDocumentFromChildren(
									builder, 
									"AppMgr", 
									XmlDocument.ERR_GENERAL_FAILURE
								);
							status = XmlHelper.buildElementString(
									builder, 
									"AppMgr",
									"CloseSettingsActivity",
									"CloseSettingsActivity",
									"Binding Error"
								);
							resultCode = RESULT_FAILURE;
						}
						break;
			}
		}
		
		// Each queued action therefore runs once, and the next call starts from an empty queue
		// even after a failure, although the static operands that were not cleared survive.
		pendingActions.clear();
		return resultCode;
	}
	
	/**
	 * Answers a query param; the only supported one is VERSION, which puts the
	 * version name of this package into the status.
	 */
	public int queryParam(String param, XmlDocument xmlDocument) 
			throws PackageManager.NameNotFoundException
	{
		String version = null;
		
		// status starts as "ERR_SUCCESS" and is replaced by either the version name or an error
		// element string.
		resultCode = RESULT_SUCCESS;
		status = "ERR_SUCCESS";
		
		// The param is upper-cased before the lookup, so "version" and "VERSION" both match.
		if (supportedValues.contains(param.toUpperCase()) == false) 
		{
			// query param is not supported
			xmlDocument = XmlHelper.buildDocumentFromChildren(
					xmlDocument, 
					"AppMgr", 
					XmlDocument.ERR_UNSUPPORTED
				);
			
			status = XmlHelper.buildElementString(
					xmlDocument,
					"AppMgr",
					param,
					param,
					"Param query is not supported"
				);
			resultCode = RESULT_ERROR;
			return resultCode;
		}
		switch (supportedValues.indexOf(param.toUpperCase())) 
		{
			case 0:
				// Looks up the package of this process itself, so the answer is the hosting app's
				// version, not that of any managed app. A NameNotFoundException from the lookup
				// goes to the caller.
				PackageInfo pInfo = context.getPackageManager()
							   .getPackageInfo(context.getPackageName(), 0);
			
				version = pInfo.versionName;
				status = version;
				resultCode = RESULT_SUCCESS;
				break;
			default:
				//return the status to be an element string
				status = XmlHelper.buildElementString(
									XmlHelper.buildDocumentFromChildren(
											xmlDocument,
											"AppMgr",
											XmlDocument.ERR_OPERATION_FAILED
									),
									"AppMgr",
									param,
									param,
									"Wrong value of param - query"
								);
				resultCode = RESULT_ERROR;
				break;
		}
		
		return resultCode;
	}

	/**
	 * Applies a param: action params queue an action, the other params store the operand
	 * the queued actions work on.
	 */
	public int applyParam(String param, String value, XmlDocument builder) 
	{
		// Reset for each param, so the value returned describes this param only.
		resultCode = RESULT_SUCCESS;
		status = "ERR_SUCCESS";
		
		// Upper-casing makes "ACTION", "Action" and "action" equivalent. Unknown params return
		// RESULT_ERROR without touching the queue or the operands.
		if (supportedParams.contains(param.toUpperCase()) == false) {
			//param type is not supported
			builder = XmlHelper.buildDocumentFromChildren(
					builder, 
					"AppMgr", 
					XmlDocument.ERR_INVALID_VALUE
				);
			status = XmlHelper.buildElementString(
									builder,							            
									"AppMgr",  
									param,											
									value,											
									"Param type is not supported"			 						
								);
			return (resultCode = RESULT_ERROR);
		}
		
		// Every supported param needs a non-empty value, including CLASS and VERSION, which
		// otherwise store nothing.
		if (value == null || value.isEmpty()) //MUST HAVE VALUE HERE!
		{
			builder = XmlHelper.buildDocumentFromChildren(
					builder, 
					"AppMgr", 
					XmlDocument.ERR_MISSING_VALUE
				);
			
			status = XmlHelper.buildElementString(
					builder, 
					"AppMgr", 
					param, 
					value, 
					"Param value is null"
				);	
			return (resultCode = RESULT_ERROR);
		}
		
		switch (supportedParams.indexOf(param.toUpperCase())) {
		
		// Values match by name without regard to case, or by their number as text; for example,
		// "install" and "1" both queue code 1. An unknown value sets RESULT_FAILURE and queues
		// nothing.
		case 0:
			//ACTION: queue the action given by name or number
			if ( value.equalsIgnoreCase("DoNothing") || value.equals("0") )
			{
				pendingActions.add(0);
			}
			else if (value.equalsIgnoreCase("Install") || value.equalsIgnoreCase("1"))
			{
				pendingActions.add(1);
			}
			else if (value.equalsIgnoreCase("Uninstall") || value.equalsIgnoreCase("2"))
			{
				pendingActions.add(2);
			}
			else if (value.equalsIgnoreCase("Upgrade") || value.equalsIgnoreCase("3"))
			{
				pendingActions.add(3);
			}
			else if (value.equalsIgnoreCase("SetDefaultLauncher") || value.equalsIgnoreCase("4"))
			{
				pendingActions.add(4);
			}
			else if (value.equalsIgnoreCase("EnableApplication") || value.equalsIgnoreCase("5"))
			{
				pendingActions.add(5);
			}
			else if (value.equalsIgnoreCase("DisableApplication") || value.equalsIgnoreCase("6"))
			{
				pendingActions.add(6);
			}
			else if (value.equalsIgnoreCase("ClearRecentApps") || value.equalsIgnoreCase("7"))
			{
				pendingActions.add(7);
			}
			//ForceAppStop, or 8, is queued as action 13
			else if (value.equalsIgnoreCase("ForceAppStop") || value.equalsIgnoreCase("8"))
			{
				pendingActions.add(13);
			}
			//CloseSettingsActivity, or 9, is queued as action 14
			else if (value.equalsIgnoreCase("CloseSettingsActivity") || value.equalsIgnoreCase("9"))
			{
				pendingActions.add(14);
			}
			else
			{
				builder = XmlHelper.buildDocumentFromChildren(
						builder, 
						"AppMgr", 
						XmlDocument.ERR_INVALID_VALUE
					);
				
				status = XmlHelper.buildElementString(
						builder, 
						"AppMgr", 
						param, 
						value, 
						XmlDocument.ERR_INVALID_VALUE
					);
				resultCode  = RESULT_FAILURE;
			}
			break;
		case 1:
			// Overwrites any earlier APK value, so only the last one applied before execution is
			// used, by Install and Upgrade alike.
			apkPath = value;
			break;
		case 2:
			// Shared by Uninstall, SetDefaultLauncher, EnableApplication, DisableApplication and
			// ForceAppStop, each of which sets it back to null once it has used it. Two of them
			// queued in one run therefore leave the second with a missing package name.
			packageName = value;
			break;
		// CLASS and VERSION pass the value check but store and queue nothing.
		case 3:
		case 7:
			break;
		case 4:
			/**
			 * If operation specified is AddAppToProtectedList, or 8, represents a AddAppToProtectedList Action, then
			 * add the Action to the ActionQueue as 8
			 */
			if( value.equalsIgnoreCase("AddAppToProtectedList") || value.equalsIgnoreCase("8") )
					pendingActions.add(8);
			/**
			 * If operation specified is RemoveAppFromProtectedList, or 9, represents a RemoveAppFromProtectedList Action, then
			 * add the Action to the ActionQueue as 9.
			 */
			else if( value.equalsIgnoreCase("RemoveAppFromProtectedList") || value.equalsIgnoreCase("9"))
					pendingActions.add(9);
			/**
			 * If operation specified is ClearProtectedList. or 10, represents a ClearProtectedList Action, then
			 * add the Action to the ActionQueue as 10.
			 */
			else if (value.equalsIgnoreCase("ClearProtectedList") || value.equalsIgnoreCase("10"))
					pendingActions.add(10);
			
			/**
			 * If operation specified is DoNothing, or 0, represents a DoNothing Action, then
			 * add to the ActionQueue as 0
			 */
			else if ( value.equalsIgnoreCase("DoNothing") || value.equals("0") )
					pendingActions.add(0);
			else
			{
				builder = XmlHelper.buildDocumentFromChildren(
						builder, 
						"AppMgr", 
						XmlDocument.ERR_INVALID_VALUE
					);
				
				status = XmlHelper.buildElementString(
						builder, 
						"AppMgr", 
						param, 
						value, 
						XmlDocument.ERR_INVALID_VALUE
					);
				resultCode  = RESULT_FAILURE;
			}
			
			
			break;
		case 5:
			// Read by the protected list add and remove actions, not by the PACKAGE-based ones.
			protectedPackageNames = value;
			break;
		case 6:
			// Below KitKat the app info param is rejected before its value is examined, so even
			// DoNothing fails there.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			{
				builder = XmlHelper.buildDocumentFromChildren(
						builder, 
						"AppMgr", 
						XmlDocument.ERR_INVALID_VALUE
					);
				
				status = XmlHelper.buildElementString(
						builder, 
						"AppMgr", 
						param, 
						value, 
						XmlDocument.ERR_INVALID_VALUE
					);
				resultCode  = RESULT_FAILURE;
				break;
			}
			/**
			 * If operation specified is DoNothing, or 0, represents a DoNothing Action, then
			 * add the Action to the ActionQueue as 0.
			 */
			if (value.equalsIgnoreCase("DoNothing") || value.equals("0") )
				pendingActions.add(0);
			/**
			 * If operation specified is EnableAccessAllInfo, or 11, represents a EnableAccessAllInfo Action, then
			 * add the Action to the ActionQueue as 11
			 */
			else if(value.equalsIgnoreCase("EnableAccessAllInfo") || value.equalsIgnoreCase("11") )
				pendingActions.add(11);
			/**
			 * If operation specified is DisableAccessAllInfo, or 12, represents a DisableAccessAllInfo Action, then
			 * add the Action to the ActionQueue as 12
			 */
			else if(value.equalsIgnoreCase("DisableAccessAllInfo") || value.equalsIgnoreCase("12") )
				pendingActions.add(12);
			else
			{
				builder = XmlHelper.buildDocumentFromChildren(
						builder, 
						"AppMgr", 
						XmlDocument.ERR_INVALID_VALUE
					);
				
				status = XmlHelper.buildElementString(
						builder, 
						"AppMgr", 
						param, 
						value, 
						XmlDocument.ERR_INVALID_VALUE
					);
				resultCode  = RESULT_FAILURE;
			}
			
			break;
		// Supported params without a case here, such as the DETAIL entries at positions 8 to 10,
		// are reported as unsupported with RESULT_ERROR.
		default:
			builder = XmlHelper.buildDocumentFromChildren(
					builder, 
					"AppMgr", 
					XmlDocument.ERR_UNSUPPORTED
				);
			
			status = XmlHelper.buildElementString(
					builder, 
					"AppMgr", 
					param, 
					value, 
					XmlDocument.ERR_UNSUPPORTED
				);
			resultCode  = RESULT_ERROR;
		}
		
		return resultCode;
	}

}
