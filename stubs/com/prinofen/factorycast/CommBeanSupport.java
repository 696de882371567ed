/*
 * Stand-in for the PLC communication layer of the host runtime, which cannot be had.
 */
package com.prinofen.factorycast;

import com.prinofen.vars.VarLookup;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * The connection to one stand-in PLC. While started (bound property "started") a daemon
 * thread polls the registered monitors every 100 ms.
 */
public class CommBeanSupport implements CommBean {
	private final VarLookup lookup;
	private final Server server = new Server();
	private final Vector<AbstractMonitor> monitors = new Vector<>();
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private volatile Thread poller;

	public CommBeanSupport(VarLookup lookup) {
		this.lookup = lookup;
	}

	public Server getServer() {
		return server;
	}

	public VarLookup getVarLookup() {
		return lookup;
	}

	public void addPropertyChangeListener(PropertyChangeListener l) {
		changes.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		changes.removePropertyChangeListener(l);
	}

	public void start() {
		synchronized (this) {
			if (poller != null)
				return;
			poller = new Thread(this::run, "PLC poll");
			poller.setDaemon(true);
			poller.start();
		}
		changes.firePropertyChange("started", false, true);
	}

	public void stop() {
		synchronized (this) {
			if (poller == null)
				return;
			poller = null;
		}
		changes.firePropertyChange("started", true, false);
	}

	public boolean isStarted() {
		return poller != null;
	}

	/** One reading pass over the registered monitors. */
	public void poll() {
		synchronized (monitors) {
			for (Object m : monitors.toArray())
				((AbstractMonitor) m).poll(server);
		}
	}

	void add(AbstractMonitor m) {
		if (!monitors.contains(m))
			monitors.add(m);
	}

	void remove(AbstractMonitor m) {
		monitors.remove(m);
	}

	private void run() {
		while (poller == Thread.currentThread()) {
			poll();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
