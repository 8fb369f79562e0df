/*
 * Lets other code replace the template name used by each of five structures by writing directly
 * into Config's static name fields. Config.updateConfig reads those names, so a change applies
 * from its next run.
 */
package org.torsarel.torsarel_api_for_chovys_apocalypse;

public class API {

    public void setAbandonedHouseStructure(String newName) {
        Config.abandonedHouseName = newName;
    }
    
    public void setAntennaStructure(String newName) {
        Config.antennaName = newName;
    }
    
    public void setAbandonedMallStructure(String newName) {
        Config.abandonedMallName = newName;
    }
    
    public void setFireWatchtowerStructure(String newName) {
        Config.fireWatchtowerName = newName;
    }
    
    public void setHouse3Structure(String newName) {
        Config.house3Name = newName;
    }
}
