/*
 * Stand-in for the screen editor/runtime that hosts the widgets, which cannot be had.
 */
package com.prinofen.gde;

import java.awt.Component;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The communication status of one bean: an error flag, a human-readable text ("" when fine)
 * and the error handler the host reports errors to.
 */
public class CommSupport implements Serializable {
	static final long serialVersionUID = 1L;

	private static BeanErrorHandler errorHandler;
	/** The write errors that stand, by bean: they show in the bean's status until a good write. */
	private static final Map<GraphicalObject, String> writeErrors = Collections.synchronizedMap(new WeakHashMap<>());

	/** The bean this support works for. */
	public GraphicalObject bean;
	protected String status = "";
	protected boolean errorStatus;

	public CommSupport(GraphicalObject go) {
		bean = go;
	}

	public String getStatus() {
		String written = writeErrors.get(bean);
		return written != null && !errorStatus ? written : status;
	}

	public boolean isErrorStatus() {
		return errorStatus || writeErrors.containsKey(bean);
	}

	/** The host's error handler, or null (errors then go to System.err). */
	public BeanErrorHandler getErrorHandler() {
		return errorHandler;
	}

	public static void setErrorHandler(BeanErrorHandler eh) {
		errorHandler = eh;
	}

	/** Records the status and, for an error, reports it to the handler or System.err. */
	protected void setStatus(boolean error, String message, String address, boolean write) {
		errorStatus = error;
		status = error ? String.valueOf(message) : "";
		if (write && error) writeErrors.put(bean, status);
		else if (write) writeErrors.remove(bean);
		if (!error) return;
		String sender = ((Component) bean).getName() + " (" + address + "):";
		BeanErrorHandler eh = getErrorHandler();
		if (eh == null) System.err.println((write ? "Write error reported by " : "Read error reported by ") + sender + "\n\t" + status);
		else if (write) eh.reportWriteError(sender, status);
		else eh.reportReadError(sender, status);
	}
}
