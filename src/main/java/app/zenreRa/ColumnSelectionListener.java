/*
 * Forwards each list selection event to the columndetails instance given at construction, whose
 * handleSelection does all the work; this listener keeps no state of its own.
 */
package app.zenreRa;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ColumnSelectionListener implements ListSelectionListener
{
    ColumnSelectionListener(columndetails c)
        {
            owner = c ;
        }
        
        public final void valueChanged(ListSelectionEvent selectionEvent){
        owner.handleSelection(selectionEvent);
        
                
            }
        private columndetails owner ;
   
         
        }//end columnselectionlistener
