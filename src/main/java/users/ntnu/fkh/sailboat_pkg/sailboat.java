/*
 * Runs a 2D sailboat-in-wind simulation: a hull, a sail at a set angle to it, a rudder, drifting
 * wind particles and a scrolling background grid. reset sets every field and allocates the arrays,
 * initialize places the grid and particles, and each frame step advances one Euler-Richardson
 * solver step and update applies the constraints. The fields are shared by the solver, the
 * constraints and the view callbacks. Each step copies the fields into the solver state and back
 * again, so edits between steps carry over. Either the boat moves or, when bgmove is set, the grid
 * moves the opposite way.
 */
package users.ntnu.fkh.sailboat_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class sailboat extends AbstractModel {

	public sailboatSimulation _simulation = null;
	public	sailboatView       _view = null;
	public sailboat _model = this;

	public int _getStepsPerDisplay () { return 1; }
	public static String _getEjsModel () { return "users/ntnu/fkh/sailboat.xml"; }
	public static String _getModelDirectory () { return "users/ntnu/fkh/"; }
	public static Set<String> _getEjsResources () { return new HashSet<String>();	}


  /**
   * Reads -_lookAndFeel (which takes the next argument as its value) and the window decoration
   * flags, registers the model directory as a resource path, and sets the library path before
   * building the model.
   */
  public static void main (String[] _args) {
    String _lookAndFeel = null; boolean _dw = true;
    if (_args!=null) for (int _i=0; _i<_args.length; _i++) {
      if (_args[_i].equals("-_lookAndFeel")) { _lookAndFeel = _args[++_i];
      } else if (_args[_i].equals("-_decorateWindows"))   { _dw = true;}
      else if (_args[_i].equals("-_doNotDecorateWindows")){ _dw = false;}
    }
    if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_dw,_lookAndFeel);
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
		boolean _okay = false; try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); _okay = true; }} catch (Exception _e) { }
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception _e) {}
			if (!_okay) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
    new sailboat(_args);

  }
  public sailboat() { this(null, null, null, null, null, false); }
  public sailboat(String [] _args) { this(null, null, null, null, _args, true); }
  public sailboat ( String _tabLabel, Frame _mainFrame, URL _resource, LauncherApplet _parentApplet, String [] _args, boolean _embedded ) {
		__theArguments = _args;	__theApplet = _parentApplet;
		NumberFormat _nf = NumberFormat.getInstance(); if (_nf instanceof DecimalFormat) ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new sailboatSimulation(this, _tabLabel,_mainFrame,_resource, _embedded); _view = (sailboatView) _simulation.getView();
		_simulation.processArguments ( _args );
	}

	public View getView () { return _view; }
	public Simulation getSimulation () { return _simulation; }

  /**
   * Rebuilds the solver from the current field values, so positions set outside the ODE, such as
   * the random particles from initialization, become its starting state.
   */
  public void _resetSolvers () {
  	_ODEi_evolution1.resetSolver();
  	_external.resetIC();
  }
  
  /** Get the init command for the associated external */
  public String _externalInitCommand (String _command) {return null;}
  /** Copy from the EJS model to the external inputs */
  public synchronized void _externalSetValues (boolean _withIC, ExternalApp _external) { }
  /** Get from the external outputs to the EJS model */
  public synchronized void _externalGetValues (boolean _withIC, ExternalApp _external) { }

 // Object references
 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

 /**
  * With range 200 the derived defaults are xmin -150, xmax 150, ymin -100 and ymax 100.
  */
 public double range = 200.0;
 public double xmin = -3.0*range/4.0;
 public double xmax = 3.0*range/4.0;
 public double ymin = -range/2.0;
 public double ymax = range/2.0;
 public double t = 0.0;
 public double dt = 0.05;
 /**
  * Gives size 5, size1 10, size2 80, L 64 and L2 32, so the sail length L depends on range.
  */
 public double size = range/40.0;
 public String label = "play";
 public double size1 = size*2.0;
 public double size2 = size1*8.0;
 public double L = size2*0.8;
 public double L2 = L/2.0;
 public double m = 0.0;
 public double scale = 1.5;
 public String l_play = "play";
 public String l_pause = "pause";
 public String l_reset = "reset";
 public String l_init = "initialize";
 public String l_hangle = "angle of hull=0.0";
 public String l_sangle = "angle of sail=0.0";
 public String l_rudder = "angle of rudder=0.0";
 public String l_showf = "show Force";
 public String l_bg = "background move";
 public String l_netforce = "net force";
 public double x = 0.0;
 public double y = 0.0;
 public double vx = 0.0;
 public double vy = 0.0;
 public double cta = 0.5235987755982988;
 public double x0 = 0.0;
 public double y0 = 0.0;
 public double x2 = 0.0;
 public double y2 = 0.0;
 public double cta2 = cta;
 public double xf = 0.0;
 public double yf = 0.0;
 public double fx = 0.1;
 public double fy = 0.1;
 public double f = range/2.0;
 public double bf = 0.0;
 public double bfx = 0.0;
 public double bfy = 0.0;
 public double b = 0.3;
 public double T = 15.0;
 public double cta3 = 0.0;
 public double cta3a = -0.0045000000000001705;
 public double xh = 0.0;
 public double yh = 0.0;
 public double omega = 0.0;
 public double turncst = 10.0;
 public int n = 15;
 public double PX[];
 public double PY[];
 public double DX[];
 public double DY[];
 public double pi = Math.PI;
 public double npi = -pi;
 public double tsum = 0.0;
 public boolean wind = true;
 /**
  * Converts degrees to radians: the angles kept in degrees (ctaa, cta2a, cta3a) are multiplied by
  * it in setup.
  */
 public double a2c = 0.017453292519943295;
 public double cta2a = 0.0;
 public double ctaa = 0.99972;
 public double amin = -45.0;
 public double amax = 45.0;
 public double stroke = 5.0;
 /**
  * Negative (-100 by default), so particles given DY = wsize move downward, and its absolute value
  * sets the wind force strength in setup.
  */
 public double wsize = (ymin-ymax)/2.0;
 public double fshow = 0.0;
 public String textnf = "";
 public boolean showF = false;
 public int ng = 15;
 public int ng2 = ng*2;
 public int ng4 = 4*ng;
 public double GX[];
 public double GY[];
 public double gx = 0.0;
 public double gy = 0.0;
 public double gvx = 0.0;
 public double gvy = 0.0;
 public double gdx = 0.0;
 public double gdy = 0.0;
 public double zero = 0.0;
 public boolean bgmove = false;
 private _ODE_evolution1 _ODEi_evolution1;

public void _initialization1() {
setup () ; 
t = 0.0 ; 
tsum = 0.0 ; 
wind = false ; 
// Spacing of the grid lines, for example 300/13 ≈ 23.08 in x, so ng lines cover the view plus one
// spacing before xmin.
gdx = (xmax-xmin)/(ng-2.0) ; 
gdy = (ymax-ymin)/(ng-2.0) ; 
// grid lines: vertical ones in the first ng2 entries, horizontal ones after them
for(int i = 0; i<ng2; i+=2){
    GX[i] = (GX[i+1] = (xmin-gdx+i/2*gdx)) ; 
    GY[ng2+i] = (GY[ng2+i+1] = ymin-gdy+i/2*gdy) ; 
    if(i/2%2==zero){
        GY[i] = ymin-gdy ; 
        GY[i+1] = ymax ; 
        GX[ng2+i] = xmax ; 
        GX[ng2+i+1] = xmin-gdx ; 
    } else {
        GY[i] = ymax ; 
        GY[i+1] = ymin-gdy ; 
        GX[ng2+i] = xmin-gdx ; 
        GX[ng2+i+1] = xmax ; 
    }
}
gy = gx = 0.0 ; 
for(int i = 0; i<n; i++){
    // Particles start at random spots over the full width and height, each falling straight down
    // at the wind speed.
    PX[i] = (xmax-xmin)*(Math.random()-0.5) ; 
    PY[i] = range*(Math.random()-0.5) ; 
    DX[i] = 0 ; 
    DY[i] = wsize ; 
}
}  

 /**
  * The state vector holds gx, gy, gvx, gvy, x, y, ctaa, cta2a, then every PY, then every PX, then
  * t, which gives 9 plus the two array lengths.
  */
 private class _ODE_evolution1 implements ODE {
 	private EulerRichardson __solver = null;
  _ODE_evolution1() { initArrays(); resetSolver(); }

	private void initArrays() {
		__state = new double[9+PY.length+PX.length];
		_PY = new double[PY.length];
		_PX = new double[PX.length];
	}
	
	/**
	 * Compares the particle arrays with the scratch copies so a change in n leads to a rebuild
	 * before the state layout goes out of step.
	 */
	private boolean arraysChanged() {
		{ if (PY.length!= _PY.length) return true; }
		{ if (PX.length!= _PX.length) return true; }
		return false;
	}
	
 	void resetSolver() {
   	if (arraysChanged()) initArrays();
	  { int index = 0; 
		__state[index++] = gx;
		__state[index++] = gy;
		__state[index++] = gvx;
		__state[index++] = gvy;
		__state[index++] = x;
		__state[index++] = y;
		__state[index++] = ctaa;
		__state[index++] = cta2a;
		System.arraycopy(PY, 0, __state, index, PY.length);
		index += PY.length;
		System.arraycopy(PX, 0, __state, index, PX.length);
		index += PX.length;
		__state[index++] = t; }
  	__solver = new EulerRichardson(this);
		__solver.initialize(dt);
	}
	
 	/**
 	 * Keeps the solver step size equal to dt and loads the fields before stepping, so changes made
 	 * by update or by drag actions since the last step are included.
 	 */
 	void step() { 
   	if (arraysChanged()) resetSolver();
   	if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
   	{ int index = 0; 
		__state[index++] = gx;
		__state[index++] = gy;
		__state[index++] = gvx;
		__state[index++] = gvy;
		__state[index++] = x;
		__state[index++] = y;
		__state[index++] = ctaa;
		__state[index++] = cta2a;
	  System.arraycopy(PY, 0, __state, index, PY.length);
	  index += PY.length;
	  System.arraycopy(PX, 0, __state, index, PX.length);
	  index += PX.length;
	  __state[index++] = t; }
		__solver.step(); 
		{ int index = 0; 
		gx = __state[index++];
		gy = __state[index++];
		gvx = __state[index++];
		gvy = __state[index++];
		x = __state[index++];
		y = __state[index++];
		ctaa = __state[index++];
		cta2a = __state[index++];
		System.arraycopy(__state, index, PY, 0, PY.length);
		index += PY.length;
		System.arraycopy(__state, index, PX, 0, PX.length);
		index += PX.length;
		t = __state[index++]; }
	}

 	public double[] getState() { return __state; } 
 	
 	private double[] __state;

 	private double[] _PY;
 	private double[] _PX;
 	/**
 	 * Rates read the force, drag, bgmove, wind and rudder fields of the model directly, so those
 	 * stay constant within one step and change only when setup runs in update.
 	 */
 	public void getRate(double[] _x, double[] _r) { // express all ODEs in the form y' = f(t,y)
		int index = 0; 
		double gx = _x[index++];
		double gy = _x[index++];
		double gvx = _x[index++];
		double gvy = _x[index++];
		double x = _x[index++];
		double y = _x[index++];
		double ctaa = _x[index++];
		double cta2a = _x[index++];
		System.arraycopy(_x, index, _PY, 0, _PY.length);
		index += _PY.length;
		System.arraycopy(_x, index, _PX, 0, _PX.length);
		index += _PX.length;
		double t = _x[index++];
		index = 0;
		// When bgmove is set the grid offset is frozen and the boat position moves instead;
		// otherwise the boat stays put and the grid moves against the velocity.
		_r[index++] = getV((!bgmove),-1*gvx);
		_r[index++] = getV((!bgmove),-1*gvy);
		// Velocity follows the hull-aligned sail force, applied only while wind is on, minus
		// linear damping b times velocity; with the wind off and b=0.3 it decays by about 30% per
		// unit time.
		_r[index++] = getA(bfx)-b*gvx;
		_r[index++] = getA(bfy)-b*gvy;
		_r[index++] = getV(bgmove,gvx);
		_r[index++] = getV(bgmove,gvy);
		// Hull heading and the relative sail angle turn at the same rate, proportional to speed
		// and to the sine of the rudder angle.
		_r[index++] = getOmega(gvx,gvy);
		_r[index++] = getOmega(gvx,gvy);
		// Each particle moves at its own fixed velocity from DX and DY; collisions with the sail
		// change these only in update.
		for (int i=0; i<_PY.length; i++) _r[index++] = DY[i];
		for (int i=0; i<_PX.length; i++) _r[index++] = DX[i];
		_r[index++] = 1;    
	}
}  

/**
 * Runs after each step: wraps the boat and grid into view, toggles the wind, refreshes geometry
 * and forces, then recycles or deflects particles.
 */
public void _constraints1 () {
     zero = 0 ; 
     // A boat leaving the top by more than half a sail length comes in at the bottom, shifted
     // sideways by (range+L)·tan(cta), which is 264·tan(cta) by default, so it stays on the same
     // heading line.
     if((y>(ymax+L2))){
         y = ymin-L2 ; 
         x += ((range+L)*Math.tan(cta)) ; 
     } else if((y<(ymin-L2))){
         y = ymax+L2 ; 
         x += (-(range+L)*Math.tan(cta)) ; 
     }
     if((x<(xmin-L2))){
         // Horizontal wrap moves the boat by the view width plus L, 364 by default.
         x += (xmax-xmin+L) ; 
     } else if((x>(xmax+L2))){
         x -= (xmax-xmin+L) ; 
     }
     // When the wind is on, the next change comes at a random time up to T/3 (5) and turns it off;
     // when off, it comes at a random time up to T (15) and turns it on. Initialization sets wind
     // false and tsum 0, so the wind turns on at the first update after t passes 0.
     if(t>tsum){
         if(wind){
             tsum = t+Math.random()*T/3.0 ; 
         } else {
             tsum = t+Math.random()*T ; 
         }
         wind = !wind ; 
     }
     if(wind){
         fshow = 1 ; 
     } else {
         fshow = 0 ; 
     }
     setup () ; 
     // Keeps the grid offset within about one spacing, so shifting the grid by a whole spacing
     // looks the same and the finite grid always fills the view.
     if(gx>gdx){
         gx -= gdx ; 
     } else if(gx<0){
         gx += gdx ; 
     }
     if(gy>gdy){
         gy -= gdy ; 
     } else if(gy<zero){
         gy += gdy ; 
     }
     for(int i = 0; i<n; i+=1){
         // A particle below the view jumps up by range minus wsize (300 by default), gets a new
         // random x and falls straight down again.
         if(PY[i]<ymin){
             PY[i] += range-wsize ; 
             PX[i] = ((xmax-xmin)*(Math.random()-0.5)) ; 
             DX[i] = 0 ; 
             DY[i] = wsize ; 
         } else if(((PX[i]-x0)*(PX[i]-x2))<0&&(PY[i]+wsize)<(-1.0/Math.tan(cta2)*(PX[i]-x2)+y2)){
             PY[i] = (-1.0/Math.tan(cta2)*(PX[i]-x2)+y2+L2/2.0) ; 
             DX[i] = -wsize*Math.sin(cta2) ; 
             DY[i] = wsize*Math.cos(cta2) ; 
         }
     }
}  

/**
 * Switches between play and pause by comparing label with l_play, which works because label is
 * always assigned from l_play or l_pause.
 */
public void playpause(){
    if(label==l_play){
        label = l_pause ; 
        _play () ; 
    } else {
        label = l_play ; 
        _pause () ; 
    }
}  

double sign = 1; double sc;
/**
 * Turns a dragged sail end (x2, y2) into the sail angle measured from the mast end of the hull,
 * stores it in degrees relative to the hull, then recomputes the geometry.
 */
public void drag(){
    cta2 = Math.atan2(x2-(x-L2*Math.sin(cta)), y+L2*Math.cos(cta)-y2) ; 
    cta2a = cta2/a2c-ctaa ; 
    setup () ; 
}  

/**
 * Keeps both degree angles within [-180, 180] and converts them to radians; the sail's absolute
 * angle cta2 is the hull angle plus the relative sail angle.
 */
public void setup(){
    if(ctaa>180){
        ctaa -= 360 ; 
    } else if(ctaa<-180){
        ctaa += 360 ; 
    }
    if(cta2a>180){
        cta2a -= 360 ; 
    } else if(cta2a<-180){
        cta2a += 360 ; 
    }
    cta = (ctaa*a2c) ; 
    cta2 = ((ctaa+cta2a)*a2c) ; 
    cta3 = (cta3a*a2c) ; 
    setupwind () ; 
    // fx,fy
    sc = Math.abs(Math.sin(cta2)) ; 
    if(cta2>0){
        sign = 1 ; 
    } else {
        sign = -1 ; 
    }
    fx = sign*wsize*Math.cos(cta2)*sc ; 
    fy = sign*wsize*Math.sin(cta2)*sc ; 
    // Projects the sail force onto the hull direction (-sin cta, cos cta), so only the
    // hull-aligned part drives the boat; with cta = 0 and fy = -100 this gives bf = -100, bfx = 0
    // and bfy = -100.
    bf = fy*Math.cos(cta)-fx*Math.sin(cta) ; 
    textnf = l_netforce+"="+dvalue(bf*fshow) ; 
    bfx = -bf*Math.sin(cta) ; 
    bfy = bf*Math.cos(cta) ; 
}  

public void setupwind(){
    // The mast point (x0, y0) is half a sail length from the boat centre along the heading, the
    // sail runs L from it, (xf, yf) is the sail midpoint, and (xh, yh) is size2/2 back along the
    // hull.
    x0 = x-L2*Math.sin(cta) ; 
    y0 = y+L2*Math.cos(cta) ; 
    x2 = x0+L*Math.sin(cta2) ; 
    y2 = y0-L*Math.cos(cta2) ; 
    xf = (x0+L2*Math.sin(cta2)) ; 
    yf = (y0-L2*Math.cos(cta2)) ; 
    xh = (x+size2/2.0*Math.sin(cta)) ; 
    yh = (y-size2/2.0*Math.cos(cta)) ; 
}  

/**
 * Resets every particle to fall straight down at the current wsize, so a new slider value takes
 * effect at once.
 */
public void dragwind(){
    for(int i = 0; i<n; i++){
        DX[i] = 0 ; 
        DY[i] = wsize ; 
    }
}  

public double getA(double f){
    if(wind){
        return f ; 
    } else {
        return 0 ; 
    }
}  

public double getV(boolean bg, double v){
    if(bg){
        return 0 ; 
    } else {
        return v ; 
    }
}  

public double getOmega(double vx, double vy){
    return -Math.sqrt(vx*vx+vy*vy)*Math.sin(cta3) ; 
}  

String s = "";

static {
    ToolForData.setTool(new ToolForDataFull());
}

/**
 * Truncates toward zero to two decimals and pads a single decimal digit; for example 3.14159 gives
 * "3.14", 2.5 gives "2.50" and -1.239 gives "-1.23".
 */
public String dvalue(double input){
    s = (""+(int)(input*100)/100.0) ; 
    if(s.length()-s.indexOf(".")==2){
        s += "0" ; 
    }
    return s ; 
}  

public void zh_tw(){
    l_play = "播放" ; 
    l_reset = "重設" ; 
    l_pause = "暫停" ; 
    l_init = "初始化" ; 
    l_hangle = "船體角度=0.0" ; 
    l_sangle = "帆布角度=0.0" ; 
    l_rudder = "船舵角度=0.0" ; 
    l_showf = "顯示作用力" ; 
    l_bg = "背景移動" ; 
    l_netforce = "船所受合力" ; 
    label = l_play ; 
}  

/**
 * Only "zh_tw" changes the labels; any other value keeps the English ones.
 */
public void locale(String lang){
    if(lang.equals("zh_tw")){
        zh_tw () ; 
    }
}  

/**
 * Each drag and button action pauses the simulation loop while it changes the shared fields, then
 * resumes it.
 */
public void _method_for_reset_action() {  
	_simulation.disableLoop();
	_reset();
	_simulation.enableLoop();
}

public void _method_for_playpause_action() {  
	_simulation.disableLoop();
	playpause();
	_simulation.enableLoop();
}

/**
 * Lets the hull angle control range over twice the amin..amax span, so ±90 by default.
 */
public double _method_for_cta_minimum() {  
  return amin*2.0;
}

public double _method_for_cta_maximum() {  
  return amax*2.0;
}

public void _method_for_cta_dragaction() {  
	_simulation.disableLoop();
	setup();
	_simulation.enableLoop();
}

public void _method_for_cta2_dragaction() {  
	_simulation.disableLoop();
	setup();
	_simulation.enableLoop();
}

public void _method_for_cta3_dragaction() {  
	_simulation.disableLoop();
	setup();
	_simulation.enableLoop();
}

public boolean _method_for_showF_enabled() {  
  return t>0;
}

public void _method_for_boat_dragaction() {  
	_simulation.disableLoop();
	setup();
	_simulation.enableLoop();
}

public double _method_for_helm_sizex() {  
  return size/4.0;
}

public double _method_for_helm_angle() {  
  return cta3+cta;
}

public double _method_for_Particle_sizex() {  
  return size/2.0;
}

public double _method_for_Particle_sizey() {  
  return size2*0.8;
}

public void _method_for_Particle_dragaction() {  
	_simulation.disableLoop();
	drag();
	_simulation.enableLoop();
}

public double _method_for_ArrowF_scalex() {  
  return scale*fshow;
}

public double _method_for_ArrowF_scaley() {  
  return scale*fshow;
}

public double _method_for_Arrowbf_scalex() {  
  return scale*fshow;
}

public double _method_for_Arrowbf_scaley() {  
  return scale*fshow;
}

public double _method_for_ArrowVf_scalex() {  
  return scale*fshow;
}

public double _method_for_ArrowVf_scaley() {  
  return scale*fshow;
}

public boolean _method_for_TextNF_visible() {  
  return t>0;
}

public double _method_for_TextV_x() {  
  return x+gvx*scale;
}

public double _method_for_TextV_y() {  
  return y+gvy*scale;
}

public boolean _method_for_TextV_visible() {  
  return gvx*gvx+gvy*gvy>0;
}

public double _method_for_TextF_x() {  
  return xf+bfx*scale*fshow;
}

public double _method_for_TextF_y() {  
  return yf+bfy*scale*fshow;
}

public boolean _method_for_TextF_visible() {  
  return showF&&fshow!=0;
}

/**
 * Sets the wind slider limit to the default wsize, -100, the strongest downward wind.
 */
public double _method_for_Sliderwsize_minimum() {  
  return (ymin-ymax)/2.0;
}

public void _method_for_Sliderwsize_dragaction() {  
	_simulation.disableLoop();
	dragwind();
	_simulation.enableLoop();
}

/**
 * Resets every field to its declared default and reallocates the particle and grid arrays; the
 * arrays must exist before the solver is built, because its constructor sizes the state from PX
 * and PY and copies the fields.
 */
public synchronized void reset() {  
	 range = 200.0 ; 
	 xmin = -3.0*range/4.0 ; 
	 xmax = 3.0*range/4.0 ; 
	 ymin = -range/2.0 ; 
	 ymax = range/2.0 ; 
	 t = 0.0 ; 
	 dt = 0.05 ; 
	 size = range/40.0 ; 
	 label = "play" ; 
	 size1 = size*2.0 ; 
	 size2 = size1*8.0 ; 
	 L = size2*0.8 ; 
	 L2 = L/2.0 ; 
	 m = 0.0 ; 
	 scale = 1.5 ; 
	 l_play = "play" ; 
	 l_pause = "pause" ; 
	 l_reset = "reset" ; 
	 l_init = "initialize" ; 
	 l_hangle = "angle of hull=0.0" ; 
	 l_sangle = "angle of sail=0.0" ; 
	 l_rudder = "angle of rudder=0.0" ; 
	 l_showf = "show Force" ; 
	 l_bg = "background move" ; 
	 l_netforce = "net force" ; 
	 x = 0.0 ; 
	 y = 0.0 ; 
	 vx = 0.0 ; 
	 vy = 0.0 ; 
	 cta = 0.5235987755982988 ; 
	 x0 = 0.0 ; 
	 y0 = 0.0 ; 
	 x2 = 0.0 ; 
	 y2 = 0.0 ; 
	 cta2 = cta ; 
	 xf = 0.0 ; 
	 yf = 0.0 ; 
	 fx = 0.1 ; 
	 fy = 0.1 ; 
	 f = range/2.0 ; 
	 bf = 0.0 ; 
	 bfx = 0.0 ; 
	 bfy = 0.0 ; 
	 b = 0.3 ; 
	 T = 15.0 ; 
	 cta3 = 0.0 ; 
	 cta3a = -0.0045000000000001705 ; 
	 xh = 0.0 ; 
	 yh = 0.0 ; 
	 omega = 0.0 ; 
	 turncst = 10.0 ; 
	 n = 15 ; 
	PX = new double[n] ;
	for (int i = 0; i < n; i++) {
		PX[i] = 0 ;
	}
	PY = new double[n] ;
	for (int i = 0; i < n; i++) {
		PY[i] = 0 ;
	}
	DX = new double [] { 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0 };
	DY = new double[n] ;
	for (int i = 0; i < n; i++) {
		DY[i] = 0 ;
	}
	 pi = Math.PI ; 
	 npi = -pi ; 
	 tsum = 0.0 ; 
	 wind = true ; 
	 a2c = 0.017453292519943295 ; 
	 cta2a = 0.0 ; 
	 ctaa = 0.99972 ; 
	 amin = -45.0 ; 
	 amax = 45.0 ; 
	 stroke = 5.0 ; 
	 wsize = (ymin-ymax)/2.0 ; 
	 fshow = 0.0 ; 
	 textnf = "" ; 
	 showF = false ; 
	 ng = 15 ; 
	 ng2 = ng*2 ; 
	 ng4 = 4*ng ; 
	GX = new double[ng4] ;
	for (int i = 0; i < ng4; i++) {
		GX[i] = 0 ;
	}
	GY = new double[ng4] ;
	for (int i = 0; i < ng4; i++) {
		GY[i] = 0 ;
	}
	 gx = 0.0 ; 
	 gy = 0.0 ; 
	 gvx = 0.0 ; 
	 gvy = 0.0 ; 
	 gdx = 0.0 ; 
	 gdy = 0.0 ; 
	 zero = 0.0 ; 
	 bgmove = false ; 
 _ODEi_evolution1 = new _ODE_evolution1();
}

/**
 * Initialization places the grid and random particles first, then the solver is rebuilt so it
 * starts from those positions.
 */
public synchronized void initialize() {  
_initialization1 () ; 
_resetSolvers();
}  

/**
 * Step integrates the ODE once; update then applies the constraints to the new values.
 */
public synchronized void step() {  
    _ODEi_evolution1.step();
}  

public synchronized void update() {  
	_constraints1 ();
}  

  /**
   * After this call the arrays and the solver are null, so step and update fail until reset
   * allocates them again.
   */
  public void _freeMemory() {
    // Free memory created explicitly through "new"
    PX = null;
    PY = null;
    DX = null;
    DY = null;
    GX = null;
    GY = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

}
