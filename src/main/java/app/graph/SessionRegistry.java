/*
 * Singleton that maps context names to Session objects, each holding one instance per service
 * interface. register builds a Session from a Class-keyed map and requires PathCalculator and
 * BendHandler entries. lookup returns the instance for a class in a named session, and attach
 * binds a Host to a registered session and notifies its AttachListener. A separate default
 * session, not stored in the map, carries a default bend handler and path calculator.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SessionRegistry {
  private final Session defaultContext;
  Map contexts;
  /**
   * Read-only view of the contexts key set, so it follows later register and unregister calls.
   */
  Set contextNames;
  
  private static final SessionRegistry instance = new SessionRegistry();

  public static SessionRegistry getInstance() { return instance; }

  private SessionRegistry()
  {
    this.defaultContext = new Session("DEFAULT");
    
    
    defaultContext.bendHandler = new DefaultBendHandler();
    defaultContext.pathCalculator = new DefaultPathCalculator();
    this.contexts = new HashMap();        
    this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());    
  }
  
  /**
   * Returns a new mutable map holding just the two services register requires, so it passes
   * register's checks as is.
   */
  public Map defaultServices()
  {
    final Map services = new HashMap();                
    
    try
    {
      services.put(BendHandler.class, new DefaultBendHandler());
      
      services.put(PathCalculator.class, new DefaultPathCalculator());
      
    }
    catch(IllegalArgumentException e)
    {
      throw e;
    }
    
    return services;
  }
    
  /**
   * Entries missing from services leave the matching field null, and a value of the wrong type
   * under a key fails with ClassCastException. Registering an existing name replaces its Session
   * in the map.
   */
  public void register(String context, Map services)
  {
    final Session c = new Session(context);
    
    try
    {
      c.router          = (Router)services.get(Router.class);
      c.labeler         = (Labeler)services.get(Labeler.class);
      c.edgeRouter      = (EdgeRouter)services.get(EdgeRouter.class);
      c.portResolver    = (PortResolver)services.get(PortResolver.class);
      c.measurer        = (Measurer)services.get(Measurer.class);
      c.pathCalculator  = (PathCalculator)services.get(PathCalculator.class);
      c.connectionFilter= (ConnectionFilter)services.get(ConnectionFilter.class);      
      c.dispatcher      = (Dispatcher)services.get(Dispatcher.class);                        
      c.splitter        = (Splitter)services.get(Splitter.class);
      c.combiner        = (Combiner)services.get(Combiner.class);
      c.bendHandler     = (BendHandler)services.get(BendHandler.class);                  
      c.resolver        = (Resolver)services.get(Resolver.class);
      c.validator       = (Validator)services.get(Validator.class);
      c.attachListener  = (AttachListener)services.get(AttachListener.class);
      c.notifier        = (Notifier)services.get(Notifier.class);      
      c.painter         = (Painter)services.get(Painter.class);
      
      // Both checks run after all fields are read, and a missing required service aborts before
      // the map is changed.
      if (null==c.pathCalculator) throw new IllegalArgumentException("Need PathCalculator instance!");

                  
      if (null==c.bendHandler) throw new IllegalArgumentException("Need BendHandler instance!");
                
    }
    catch(IllegalArgumentException e)
    {
      throw e;
    }
    
    contexts.put(context, c);        
  }
  
  /**
   * Returns null for an unknown context, for a class not among the sixteen handled, and for a
   * service the session lacks. Classes are compared by identity, so a subclass or subinterface key
   * never matches.
   */
  public Object lookup(String context, Class service)
  {
    final Session c = (Session)contexts.get(context);
                                    
    try
    {        
      if (null==c){ return null;}                  
                        
      if (service==Router.class) return c.router;
      if (service==Labeler.class) return c.labeler;
      if (service==EdgeRouter.class) return c.edgeRouter;
      if (service==PortResolver.class) return c.portResolver;            
      if (service==Measurer.class) return c.measurer;      
                  
      if (service==PathCalculator.class) return c.pathCalculator;
      if (service==ConnectionFilter.class) return c.connectionFilter;
      if (service==Dispatcher.class) return c.dispatcher;                        
      if (service==Splitter.class) return c.splitter;
                            
      if (service==Combiner.class) return c.combiner;
      if (service==BendHandler.class) return c.bendHandler;                  
      if (service==Resolver.class) return c.resolver;              

      if (service==Validator.class) return c.validator;
      if (service==AttachListener.class) return c.attachListener;      
            
      if (service==Notifier.class) return c.notifier;            

      if (service==Painter.class) return c.painter;
                        
      return null;                  
        
      
    }
    catch(IllegalArgumentException e)
    {
      throw e;
    }          
  }
  
  /**
   * This session is not reachable through lookup or attach, which only search the named map.
   */
  Session getDefaultContext() { return this.defaultContext; }
    
  /**
   * Throws IllegalArgumentException for an unknown name. Re-attaching the same Session returns
   * early, so the listener and invalidate run only on an actual change.
   */
  public void attach(Host target, String name )
  {
    final Session c = (Session)contexts.get(name);
    
    if (null==c) throw new IllegalArgumentException();
    
    if (Host.sessionOf(target) == c) return;
    
    Host.setSession(target, c);          
                
    if (null!=Host.sessionOf(target).attachListener)
      Host.sessionOf(target).attachListener.onAttach(target);                    
    
    target.invalidate();
    
    if (Diagram.DISABLED) 
      throw new IllegalArgumentException();
  }
  

  public Set getContextNames() { return this.contextNames; }

  /**
   * After removal, lookup returns null and attach throws for this name.
   */
  public void unregister(String name) { contexts.remove(name); }


}
